/*
 * One row of the buyers' sales list, all as text: the customer name, the amount still to pay and
 * the total price. Gson builds one row per element of the reply's "list" array, keyed by these
 * exact field names.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Been;

public class PurchaseCollectListBeen {
    String customer_name;
    String need_pay;
    String total_price;

    public String getCustomer_name() {
        return customer_name;
    }

    public String getNeed_pay() {
        return need_pay;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setNeed_pay(String need_pay) {
        this.need_pay = need_pay;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
