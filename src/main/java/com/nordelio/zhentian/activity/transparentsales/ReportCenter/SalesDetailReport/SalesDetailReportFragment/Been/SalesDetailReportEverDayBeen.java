/*
 * Holds the summary figures of a day's sales report, all as strings. Gson fills the five fields
 * from the "sum" object by matching JSON keys to field names. A key missing from the JSON leaves
 * its field null, and the accessors only read and write the fields.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been;

public class SalesDetailReportEverDayBeen {

    /**
     * The field names must match the JSON keys exactly, because Gson maps by name; renaming a
     * field leaves it null after parsing.
     */
    String sale_money;
    String sale_number;
    String sale_product_number;
    String sale_sn_number;
    String sale_weight;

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
}
