/*
 * Holds one day's report as Gson decodes it from the data object of the daily response, which
 * EverydayRequest then hands to EverydayCallback.onEverydayLoaded. Gson fills fields directly by
 * matching JSON keys to field names, so the snake_case names must match the server's keys exactly,
 * and the setters are not needed for decoding. Every scalar is kept as a String, so a caller doing
 * sums or comparisons must parse it first.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Been;

import java.util.List;

/**
 * 日报实体类
 */
public class EverydaykBeen {

    /**
     * Totals for the day; a key missing from the response leaves its field null rather than zero
     * or empty, so readers should check before parsing.
     */
    String sale_order_num;
    String have_pay;
    String credit;
    String stock_weight;
    String sale_number;
    String cash;
    String base_number;
    String need_pay;
    String sale_money;
    String stock_number;
    String sale_weight;

    /**
     * Per-product breakdown, filled from a JSON array under the key products; it is null when the
     * key is absent and empty when the array is.
     */
    List<Products> products;


    public String getBase_number() {
        return base_number;
    }

    public String getCash() {
        return cash;
    }

    public String getCredit() {
        return credit;
    }

    public String getHave_pay() {
        return have_pay;
    }

    public String getNeed_pay() {
        return need_pay;
    }

    /**
     * Returns the list Gson created, not a copy, so changes made by a caller are seen by every
     * other holder of this object.
     */
    public List<Products> getProducts() {
        return products;
    }

    public String getSale_money() {
        return sale_money;
    }

    public String getSale_number() {
        return sale_number;
    }

    public String getSale_order_num() {
        return sale_order_num;
    }

    public String getSale_weight() {
        return sale_weight;
    }

    public String getStock_number() {
        return stock_number;
    }

    public String getStock_weight() {
        return stock_weight;
    }

    public void setBase_number(String base_number) {
        this.base_number = base_number;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setHave_pay(String have_pay) {
        this.have_pay = have_pay;
    }

    public void setNeed_pay(String need_pay) {
        this.need_pay = need_pay;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public void setSale_number(String sale_number) {
        this.sale_number = sale_number;
    }

    public void setSale_order_num(String sale_order_num) {
        this.sale_order_num = sale_order_num;
    }

    public void setSale_weight(String sale_weight) {
        this.sale_weight = sale_weight;
    }

    public void setStock_number(String stock_number) {
        this.stock_number = stock_number;
    }

    public void setStock_weight(String stock_weight) {
        this.stock_weight = stock_weight;
    }

    /**
     * One entry of the products array; its fields are matched by key in the same way as the outer
     * class.
     */
    public static class Products{

        String spec_id;
        String total_money;
        String product_name;
        String number;
        String weight;
        /**
         * Taken as sent; this class does not compute it from total_money divided by number.
         */
        String average_price;


        public String getAverage_price() {
            return average_price;
        }

        public String getNumber() {
            return number;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSpec_id() {
            return spec_id;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getWeight() {
            return weight;
        }

        public void setAverage_price(String average_price) {
            this.average_price = average_price;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
