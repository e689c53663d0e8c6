/*
 * Holds a market id, a product id, an is_buy string and an IsBuyDataBean detail block. The block
 * carries a banner, three image strings, market and product names, a brief, price_date,
 * price_month_ave, date_min and two price series, each a list of price_date/price pairs. Every
 * value, prices and dates included, is a string, so comparing, sorting or charting needs parsing
 * by the caller. The detail block and its lists are null until set, and getters return the stored
 * references without copying.
 */
package com.nordelio.zhentian.been;

import java.util.List;

public class HistoryInfoBean {

    private String market_id;
    private String product_id;
    /**
     * A String, not a boolean, so a test on it is a string comparison, and a null value needs its
     * own check.
     */
    private String is_buy;
    /**
     * Null until setIs_buy_data is called; nothing here ties its presence to the value of is_buy,
     * so a reader should check both.
     */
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
     * Shares its simple name with PricesInfoBean.IsBuyDataBean but has different fields and is a
     * distinct type, so the two are not assignable to each other and imports must pick the
     * intended one.
     */
    public static class IsBuyDataBean {

        private String banner_url;
        private String img_area;
        private String market_name;
        private String img_first;
        private String img_second;
        private String img_third;
        private String price_date;
        /**
         * Stored as given and not derived from price_month, so nothing here keeps it in line with
         * the average of that list.
         */
        private String price_month_ave;
        private String product_brief;
        private String product_name;
        private String date_min;
        /**
         * PriceMonthBean and PriceYearBean have identical fields but are separate classes, so code
         * that treats both series alike must accept each type or map them to a common form.
         */
        private List<PriceMonthBean> price_month;
        private List<PriceYearBean> price_year;

        public String getBanner_url() {
            return banner_url;
        }

        public String getImg_area() {
            return img_area;
        }

        public String getMarket_name() {
            return market_name;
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

        public String getPrice_date() {
            return price_date;
        }

        public String getPrice_month_ave() {
            return price_month_ave;
        }

        public String getProduct_brief() {
            return product_brief;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getDate_min() {
            return date_min;
        }

        public List<PriceMonthBean> getPrice_month() {
            return price_month;
        }

        public List<PriceYearBean> getPrice_year() {
            return price_year;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public void setImg_area(String img_area) {
            this.img_area = img_area;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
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

        public void setPrice_date(String price_date) {
            this.price_date = price_date;
        }

        public void setPrice_month_ave(String price_month_ave) {
            this.price_month_ave = price_month_ave;
        }

        public void setProduct_brief(String product_brief) {
            this.product_brief = product_brief;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setDate_min(String date_min) {
            this.date_min = date_min;
        }

        public void setPrice_month(List<PriceMonthBean> price_month) {
            this.price_month = price_month;
        }

        public void setPrice_year(List<PriceYearBean> price_year) {
            this.price_year = price_year;
        }

        /**
         * Each entry pairs a date string with a price string; list order is whatever the setter
         * received, since nothing here sorts by date.
         */
        public static class PriceMonthBean {

            private String price_date;
            private String price;

            public String getPrice_date() {
                return price_date;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice_date(String price_date) {
                this.price_date = price_date;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * Same two fields as PriceMonthBean yet a separate type, so a List<PriceMonthBean> cannot
         * be passed where a List<PriceYearBean> is expected.
         */
        public static class PriceYearBean {
            private String price_date;
            private String price;

            public String getPrice_date() {
                return price_date;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice_date(String price_date) {
                this.price_date = price_date;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
