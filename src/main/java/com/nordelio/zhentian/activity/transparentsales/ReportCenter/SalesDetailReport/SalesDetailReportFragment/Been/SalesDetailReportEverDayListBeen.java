/*
 * One row of the daily sales list, which Gson parses from a single element of the "list" array.
 * Its four fields stay as raw strings with no number or date parsing.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been;

public class SalesDetailReportEverDayListBeen {

    /**
     * create_time and total_price are shown by the view holder; sale_sn is stored but the view
     * holder does not read it.
     */
    String create_time;
    String customer_name;
    String sale_sn;
    String total_price;

    public String getCreate_time() {
        return create_time;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getSale_sn() {
        return sale_sn;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setSale_sn(String sale_sn) {
        this.sale_sn = sale_sn;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
