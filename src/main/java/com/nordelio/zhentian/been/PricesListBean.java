/*
 * Holds a price page as a tree of mutable beans that only store and return fields. The top level
 * carries header strings, an ExtraIndexBean, an ExtraRollBean and a list of PriceListBean rows.
 * ExtraIndexBean holds a PriceIndexBean, which holds a list of IndexDataBean points, and
 * ExtraRollBean holds a list of RollDataBean entries. Every field starts as null and stays null
 * until its setter runs, so readers must null-check each level before going down to the next.
 * Values that look numeric or like dates are kept as strings, and the caller must parse them.
 */
package com.nordelio.zhentian.been;

import java.util.List;

public class PricesListBean {
    private String banner_url;  // 				价格横幅地址
    private String buy_img_url;  // 				购买图标
    /**
     * Kept as a String here, while VetetablePricesBean.MarketBean holds its end_time as a Long, so
     * moving a value between the two needs an explicit conversion.
     */
    private String end_time;
    private ExtraIndexBean extra_index;
    /**
     * Like extra_index, this is null until its setter runs; ExtraRollBean carries its own
     * extra_status, separate from the one in ExtraIndexBean.
     */
    private ExtraRollBean extra_roll;
    private String humidity;
    /**
     * A text flag rather than a boolean, so callers compare its string content; null means it was
     * never set.
     */
    private String is_buy;
    private String market_id;
    private String market_name;
    private String price_date;
    /**
     * tem_high and tem_low are independent strings, and nothing here checks or orders them against
     * each other.
     */
    private String tem_high;
    private String tem_low;
    private String today_time;
    private String weather;
    private String weather_url;
    /**
     * The getter hands back this same list reference, so adding or removing rows through it
     * changes the bean's own list; the field is null, not empty, until setPrice_list runs.
     */
    private List<PriceListBean> price_list;

    public String getBanner_url() {
        return banner_url;
    }

    public String getBuy_img_url() {
        return buy_img_url;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * Returns null until setExtra_index runs, so callers must check it before calling
     * getPrice_index on it.
     */
    public ExtraIndexBean getExtra_index() {
        return extra_index;
    }

    public ExtraRollBean getExtra_roll() {
        return extra_roll;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public String getMarket_id() {
        return market_id;
    }

    public String getMarket_name() {
        return market_name;
    }

    public String getPrice_date() {
        return price_date;
    }

    public String getTem_high() {
        return tem_high;
    }

    public String getTem_low() {
        return tem_low;
    }

    public String getToday_time() {
        return today_time;
    }

    public String getWeather() {
        return weather;
    }

    public String getWeather_url() {
        return weather_url;
    }

    public List<PriceListBean> getPrice_list() {
        return price_list;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public void setBuy_img_url(String buy_img_url) {
        this.buy_img_url = buy_img_url;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExtra_index(ExtraIndexBean extra_index) {
        this.extra_index = extra_index;
    }

    public void setExtra_roll(ExtraRollBean extra_roll) {
        this.extra_roll = extra_roll;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public void setMarket_id(String market_id) {
        this.market_id = market_id;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public void setPrice_date(String price_date) {
        this.price_date = price_date;
    }

    public void setTem_high(String tem_high) {
        this.tem_high = tem_high;
    }

    public void setTem_low(String tem_low) {
        this.tem_low = tem_low;
    }

    public void setToday_time(String today_time) {
        this.today_time = today_time;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setWeather_url(String weather_url) {
        this.weather_url = weather_url;
    }

    public void setPrice_list(List<PriceListBean> price_list) {
        this.price_list = price_list;
    }

    /**
     * extra_status and price_index are set independently, so price_index may be null even when a
     * status string is present.
     */
    public static class ExtraIndexBean {
        private String extra_status;
        private PriceIndexBean price_index;

        public String getExtra_status() {
            return extra_status;
        }

        public PriceIndexBean getPrice_index() {
            return price_index;
        }

        public void setExtra_status(String extra_status) {
            this.extra_status = extra_status;
        }

        public void setPrice_index(PriceIndexBean price_index) {
            this.price_index = price_index;
        }

        public static class PriceIndexBean {
            /**
             * The series keeps whatever order the list was given in; nothing here sorts the points
             * by index_date.
             */
            private List<IndexDataBean> index_data;
            private String index_explain_url;
            private String index_name;
            /**
             * Today's values are stored apart from index_data rather than taken from its last
             * point, so they can disagree with the series if only one side is updated.
             */
            private String today_index_number;
            private String today_rose;
            private String today_rose_percent;

            public List<IndexDataBean> getIndex_data() {
                return index_data;
            }

            public String getIndex_explain_url() {
                return index_explain_url;
            }

            public String getIndex_name() {
                return index_name;
            }

            public String getToday_index_number() {
                return today_index_number;
            }

            public String getToday_rose() {
                return today_rose;
            }

            /**
             * today_rose and today_rose_percent are two stored strings, and the percent is not
             * computed from the rose here.
             */
            public String getToday_rose_percent() {
                return today_rose_percent;
            }

            public void setIndex_data(List<IndexDataBean> index_data) {
                this.index_data = index_data;
            }

            public void setIndex_explain_url(String index_explain_url) {
                this.index_explain_url = index_explain_url;
            }

            public void setIndex_name(String index_name) {
                this.index_name = index_name;
            }

            public void setToday_index_number(String today_index_number) {
                this.today_index_number = today_index_number;
            }

            public void setToday_rose(String today_rose) {
                this.today_rose = today_rose;
            }

            public void setToday_rose_percent(String today_rose_percent) {
                this.today_rose_percent = today_rose_percent;
            }

            /**
             * One point of the series: a date and a number, both kept as strings.
             */
            public static class IndexDataBean {
                private String index_date;
                private String index_number;

                public String getIndex_date() {
                    return index_date;
                }

                public String getIndex_number() {
                    return index_number;
                }

                public void setIndex_date(String index_date) {
                    this.index_date = index_date;
                }

                public void setIndex_number(String index_number) {
                    this.index_number = index_number;
                }
            }
        }
    }

    /**
     * Holds the scrolling entries and three link strings; each has its own setter, so any of them
     * may be null while the others are filled.
     */
    public static class ExtraRollBean {
        private String extra_status;  // 				扩展条开启状态
        private String guess_url;  // 				猜式地址
        private String lottery_url;  //				拆红包地址
        private String ranking_url;
        private List<RollDataBean> roll_data;  //  		滚动信息
        public String getExtra_status() {
            return extra_status;
        }

        public String getGuess_url() {
            return guess_url;
        }

        public String getLottery_url() {
            return lottery_url;
        }

        public String getRanking_url() {
            return ranking_url;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in the bean; it is
         * null until setRoll_data runs.
         */
        public List<RollDataBean> getRoll_data() {
            return roll_data;
        }

        public void setExtra_status(String extra_status) {
            this.extra_status = extra_status;
        }

        public void setGuess_url(String guess_url) {
            this.guess_url = guess_url;
        }

        public void setLottery_url(String lottery_url) {
            this.lottery_url = lottery_url;
        }

        public void setRanking_url(String ranking_url) {
            this.ranking_url = ranking_url;
        }

        public void setRoll_data(List<RollDataBean> roll_data) {
            this.roll_data = roll_data;
        }

        /**
         * One scrolling entry pairing a nick_name with a prize_name; PricesListPrizeBean also uses
         * this class for its list.
         */
        public static class RollDataBean {
            private String nick_name;
            private String prize_name;

            public String getNick_name() {
                return nick_name;
            }

            public String getPrize_name() {
                return prize_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setPrize_name(String prize_name) {
                this.prize_name = prize_name;
            }
        }
    }

    /**
     * One product row. growth_rate is stored, not computed from price and pre_price, so code that
     * changes either price must also set growth_rate to keep the row consistent.
     */
    public static class PriceListBean {
        private String growth_rate;
        private String pre_price;
        private String price;
        private String product_id;
        private String product_name;
        /**
         * sn and product_id are separate strings, and nothing here makes either one unique across
         * the rows in price_list.
         */
        private String sn;
        private String unit;

        public String getGrowth_rate() {
            return growth_rate;
        }

        public String getPre_price() {
            return pre_price;
        }

        public String getPrice() {
            return price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSn() {
            return sn;
        }

        public String getUnit() {
            return unit;
        }

        public void setGrowth_rate(String growth_rate) {
            this.growth_rate = growth_rate;
        }

        public void setPre_price(String pre_price) {
            this.pre_price = pre_price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
