/*
 * One row of a buyer's trade list; BuyerInfoImp parses each element of the data array into it with
 * Gson, matching keys to these exact field names, and keeps price and time as strings.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been;

public class BuyerTransactionList {
    String sale_sn;
    String all_price;
    String create_time;

    public void setSale_sn(String sale_sn) {
        this.sale_sn = sale_sn;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSale_sn() {

        return sale_sn;
    }

    public String getAll_price() {
        return all_price;
    }

    public String getCreate_time() {
        return create_time;
    }
}
