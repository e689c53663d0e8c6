/*
 * Holds eight String fields behind one getter and one setter each, with no checks or conversion.
 * Unlike the other notice beans it keys the record by sale_sn rather than order_sn and has no
 * create_time. Its group_id, group_hx and group_base fields match the names used in CarLengthList.
 */
package com.nordelio.zhentian.activity.chathuanxin.been;

public class SaleNotice {
    String customer_name;
    String group_base;
    String group_hx;
    String group_id;
    String sale_sn;
    String total_number;
    /**
     * total_price, total_number and total_weight are text, so totals must be parsed by the caller,
     * which must also handle null before any setter has run.
     */
    String total_price;
    String total_weight;

    public String getCustomer_name() {
        return customer_name;
    }

    public String getGroup_base() {
        return group_base;
    }

    public String getGroup_hx() {
        return group_hx;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getSale_sn() {
        return sale_sn;
    }

    public String getTotal_number() {
        return total_number;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTotal_weight() {
        return total_weight;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setGroup_base(String group_base) {
        this.group_base = group_base;
    }

    public void setGroup_hx(String group_hx) {
        this.group_hx = group_hx;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setSale_sn(String sale_sn) {
        this.sale_sn = sale_sn;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setTotal_weight(String total_weight) {
        this.total_weight = total_weight;
    }
}
