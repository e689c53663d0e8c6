/*
 * Gson target for the whole "data" object of the monthly report. It holds five summary strings
 * plus sale_list, whose elements are parsed into the nested SaleList class. Because Gson fills
 * fields by name, the JSON keys must match the field names. A missing key leaves a string null and
 * leaves sale_list null rather than empty.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been;

import java.util.List;

public class SalesDetailReportMonthlyBeen {

    String sale_money;
    String sale_number;
    String sale_product_number;
    String sale_sn_number;
    String sale_weight;
    /**
     * This is null when the response has no "sale_list" key, so iterating it without a null check
     * fails in that case.
     */
    List<SaleList> sale_list;

    public List<SaleList> getSale_list() {
        return sale_list;
    }

    public String getSale_money() {
        return sale_money;
    }

    public String getSale_number() {
        return sale_number;
    }

    public String getSale_product_number() {
        return sale_product_number;
    }

    public String getSale_sn_number() {
        return sale_sn_number;
    }

    public String getSale_weight() {
        return sale_weight;
    }

    public void setSale_list(List<SaleList> sale_list) {
        this.sale_list = sale_list;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public void setSale_number(String sale_number) {
        this.sale_number = sale_number;
    }

    public void setSale_product_number(String sale_product_number) {
        this.sale_product_number = sale_product_number;
    }

    public void setSale_sn_number(String sale_sn_number) {
        this.sale_sn_number = sale_sn_number;
    }

    public void setSale_weight(String sale_weight) {
        this.sale_weight = sale_weight;
    }

    /**
     * One entry of the month's breakdown. It is a static nested class, so Gson can create it
     * without an enclosing SalesDetailReportMonthlyBeen.
     */
    public static class SaleList {

        String number;
        /**
         * The date stays in whatever text form the server sends; it is never parsed here.
         */
        String sale_date;
        String total_price;
        String weight;

        public String getNumber() {
            return number;
        }

        public String getSale_date() {
            return sale_date;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getWeight() {
            return weight;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setSale_date(String sale_date) {
            this.sale_date = sale_date;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
