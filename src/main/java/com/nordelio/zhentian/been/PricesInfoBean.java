/*
 * Has the same outer shape as HistoryInfoBean (market id, product id, an is_buy string and an
 * is_buy_data block), but its IsBuyDataBean is a separate class with a different layout. That
 * block holds images, banner and brief, a list of price rows, a monthly series, and two extras for
 * pack options and market fees. Each extra wraps its payload with an extra_status string; nothing
 * here interprets that status or ties it to the payload, so either may be null while the other is
 * set. Every number, whether price, growth rate or cost, is a string, so any sum, comparison or
 * formatting needs parsing by the caller.
 */
package com.nordelio.zhentian.been;

import java.util.List;

public class PricesInfoBean {

    private String market_id;
    private String product_id;
    /**
     * A String rather than a boolean, so testing it is a string comparison and null needs separate
     * handling.
     */
    private String is_buy;
    private IsBuyDataBean is_buy_data;

    public String getMarket_id() {
        return market_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public IsBuyDataBean getIs_buy_data() {
        return is_buy_data;
    }

    public void setMarket_id(String market_id) {
        this.market_id = market_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_buy_data(IsBuyDataBean is_buy_data) {
        this.is_buy_data = is_buy_data;
    }

    /**
     * Distinct from HistoryInfoBean.IsBuyDataBean. It lacks img_area, market_name, product_name,
     * price_month_ave, date_min and price_year, and adds price_list, extra_pack and
     * extra_market_fee. Code written against one cannot read the other without mapping.
     */
    public static class IsBuyDataBean {

        /**
         * A single block-level date, kept apart from the per-entry dates in price_month; nothing
         * here keeps them consistent.
         */
        private String price_date;
        private String img_second;
        private String banner_url;
        private String product_brief;
        private String img_first;
        private String img_third;
        /**
         * Null until set; when present, its extra_status and pack_data are stored independently of
         * each other.
         */
        private ExtraPackBean extra_pack;
        /**
         * Null until set; like extra_pack, it pairs a status string with a payload that may be
         * absent.
         */
        private ExtraMarketFeeBean extra_market_fee;
        /**
         * Each row carries its own product_name, so one list can hold rows for several products;
         * nothing here filters rows by the outer product_id.
         */
        private List<PriceListBean> price_list;
        private List<PriceMonthBean> price_month;

        public String getPrice_date() {
            return price_date;
        }

        public String getImg_second() {
            return img_second;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public String getProduct_brief() {
            return product_brief;
        }

        public String getImg_first() {
            return img_first;
        }

        public List<PriceListBean> getPrice_list() {
            return price_list;
        }

        public String getImg_third() {
            return img_third;
        }

        public ExtraPackBean getExtra_pack() {
            return extra_pack;
        }

        public ExtraMarketFeeBean getExtra_market_fee() {
            return extra_market_fee;
        }

        public List<PriceMonthBean> getPrice_month() {
            return price_month;
        }

        public void setPrice_date(String price_date) {
            this.price_date = price_date;
        }

        public void setImg_second(String img_second) {
            this.img_second = img_second;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public void setProduct_brief(String product_brief) {
            this.product_brief = product_brief;
        }

        public void setImg_first(String img_first) {
            this.img_first = img_first;
        }

        public void setPrice_list(List<PriceListBean> price_list) {
            this.price_list = price_list;
        }

        public void setImg_third(String img_third) {
            this.img_third = img_third;
        }

        public void setExtra_pack(ExtraPackBean extra_pack) {
            this.extra_pack = extra_pack;
        }

        public void setExtra_market_fee(ExtraMarketFeeBean extra_market_fee) {
            this.extra_market_fee = extra_market_fee;
        }

        public void setPrice_month(List<PriceMonthBean> price_month) {
            this.price_month = price_month;
        }

        /**
         * Wraps a status string and a list of pack options; an empty or null pack_data is allowed
         * whatever the status says.
         */
        public static class ExtraPackBean {

            private String extra_status;
            private List<PackDataBean> pack_data;

            public String getExtra_status() {
                return extra_status;
            }

            public List<PackDataBean> getPack_data() {
                return pack_data;
            }

            public void setExtra_status(String extra_status) {
                this.extra_status = extra_status;
            }

            public void setPack_data(List<PackDataBean> pack_data) {
                this.pack_data = pack_data;
            }

            /**
             * Each pack option has a type name and remark plus three fixed image/remark slots
             * named first to third. Because the slots are fields and not a list, a fourth image
             * would need new fields and accessors. img_first pairs with remark_first only by
             * naming, and nothing requires both to be set together.
             */
            public static class PackDataBean {

                private String pack_type_name;
                private String pack_type_remark;
                private String img_first;
                private String img_second;
                private String img_third;
                private String remark_first;
                private String remark_second;
                private String remark_third;

                public String getPack_type_name() {
                    return pack_type_name;
                }

                public String getPack_type_remark() {
                    return pack_type_remark;
                }

                public String getImg_first() {
                    return img_first;
                }

                public String getImg_second() {
                    return img_second;
                }

                public String getImg_third() {
                    return img_third;
                }

                public String getRemark_first() {
                    return remark_first;
                }

                public String getRemark_second() {
                    return remark_second;
                }

                public String getRemark_third() {
                    return remark_third;
                }

                public void setPack_type_name(String pack_type_name) {
                    this.pack_type_name = pack_type_name;
                }

                public void setPack_type_remark(String pack_type_remark) {
                    this.pack_type_remark = pack_type_remark;
                }

                public void setImg_first(String img_first) {
                    this.img_first = img_first;
                }

                public void setImg_second(String img_second) {
                    this.img_second = img_second;
                }

                public void setImg_third(String img_third) {
                    this.img_third = img_third;
                }

                public void setRemark_first(String remark_first) {
                    this.remark_first = remark_first;
                }

                public void setRemark_second(String remark_second) {
                    this.remark_second = remark_second;
                }

                public void setRemark_third(String remark_third) {
                    this.remark_third = remark_third;
                }
            }
        }

        /**
         * Same status-plus-payload pattern as ExtraPackBean, but the payload is a single
         * MarketFeeBean rather than a list.
         */
        public static class ExtraMarketFeeBean {

            private String extra_status;
            private MarketFeeBean market_fee;

            public String getExtra_status() {
                return extra_status;
            }

            public MarketFeeBean getMarket_fee() {
                return market_fee;
            }

            public void setExtra_status(String extra_status) {
                this.extra_status = extra_status;
            }

            public void setMarket_fee(MarketFeeBean market_fee) {
                this.market_fee = market_fee;
            }

            /**
             * Seven separate cost strings with no total field, and nothing here sums them. A
             * caller computing a total must parse each value and decide how to treat null or
             * non-numeric ones. For example, admission_cost "2" and weigh_cost "0.5" give 2.5 only
             * after parsing, while joining the strings would give "20.5".
             */
            public static class MarketFeeBean {

                private String admission_cost;
                private String sell_service_cost;
                private String packing_cost;
                private String out_cost;
                private String other_cost;
                private String unloading_cost;
                private String weigh_cost;

                public String getAdmission_cost() {
                    return admission_cost;
                }

                public String getSell_service_cost() {
                    return sell_service_cost;
                }

                public String getPacking_cost() {
                    return packing_cost;
                }

                public String getOut_cost() {
                    return out_cost;
                }

                public String getOther_cost() {
                    return other_cost;
                }

                public String getUnloading_cost() {
                    return unloading_cost;
                }

                public String getWeigh_cost() {
                    return weigh_cost;
                }

                public void setAdmission_cost(String admission_cost) {
                    this.admission_cost = admission_cost;
                }

                public void setSell_service_cost(String sell_service_cost) {
                    this.sell_service_cost = sell_service_cost;
                }

                public void setPacking_cost(String packing_cost) {
                    this.packing_cost = packing_cost;
                }

                public void setOut_cost(String out_cost) {
                    this.out_cost = out_cost;
                }

                public void setOther_cost(String other_cost) {
                    this.other_cost = other_cost;
                }

                public void setUnloading_cost(String unloading_cost) {
                    this.unloading_cost = unloading_cost;
                }

                public void setWeigh_cost(String weigh_cost) {
                    this.weigh_cost = weigh_cost;
                }
            }
        }

        /**
         * One quote row. growth_rate is stored as given, not computed from price and pre_price, so
         * any relation among the three is unchecked here.
         */
        public static class PriceListBean {
            private String product_name;
            private String area_name;
            /**
             * Free text like unit, with no set of allowed values enforced, so filtering by level
             * compares raw strings.
             */
            private String level;
            private String unit;
            private String price;
            private String pre_price;
            private String growth_rate;

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPre_price() {
                return pre_price;
            }

            public void setPre_price(String pre_price) {
                this.pre_price = pre_price;
            }

            public String getGrowth_rate() {
                return growth_rate;
            }

            public void setGrowth_rate(String growth_rate) {
                this.growth_rate = growth_rate;
            }
        }

        /**
         * Holds the same two fields as HistoryInfoBean's nested PriceMonthBean but is a distinct
         * type, so lists of one cannot be assigned to the other and shared chart code needs a
         * conversion or separate overloads.
         */
        public static class PriceMonthBean {

            private String price;
            private String price_date;

            public String getPrice() {
                return price;
            }

            public String getPrice_date() {
                return price_date;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPrice_date(String price_date) {
                this.price_date = price_date;
            }
        }
    }
}
