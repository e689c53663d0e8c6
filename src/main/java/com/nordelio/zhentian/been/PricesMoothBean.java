/*
 * Holds one product's monthly price series: identifying strings, a stored average, and a list of
 * PriceMonthBean points that each pair a price with its date. All values are strings and start as
 * null until their setters run.
 */
package com.nordelio.zhentian.been;

import java.util.List;

public class PricesMoothBean {
    private String is_buy;
    private String market_id;
    /**
     * The average is stored rather than computed, so it is not recalculated when price_month
     * changes; code that edits the list must also update this value.
     */
    private String price_month_ave;
    private String product_id;
    private List<PriceMonthBean> price_month;

    public String getIs_buy() {
        return is_buy;
    }

    public String getMarket_id() {
        return market_id;
    }

    public String getPrice_month_ave() {
        return price_month_ave;
    }

    public String getProduct_id() {
        return product_id;
    }

    public List<PriceMonthBean> getPrice_month() {
        return price_month;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public void setMarket_id(String market_id) {
        this.market_id = market_id;
    }

    public void setPrice_month_ave(String price_month_ave) {
        this.price_month_ave = price_month_ave;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setPrice_month(List<PriceMonthBean> price_month) {
        this.price_month = price_month;
    }

    /**
     * One point of the series; its place in price_month is whatever order the list was given in.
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
