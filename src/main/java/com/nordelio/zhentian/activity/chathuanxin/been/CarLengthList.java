/*
 * Plain data holder with nine String fields and one getter and setter per field. No method reads
 * or changes anything but its own field, so calls can come in any order. Amounts such as
 * balance_fee, sale_money and total_fee stay Strings, so callers must parse them before doing any
 * arithmetic.
 */
package com.nordelio.zhentian.activity.chathuanxin.been;

public class CarLengthList {
    /**
     * Fields have package access, so other classes in the been package can bypass the accessors;
     * each field is null until its setter runs.
     */
    String balance_fee;
    String balance_name;
    String create_time;
    String group_base;
    String group_hx;
    String group_id;
    String order_sn;
    String sale_money;
    String total_fee;

    public String getBalance_fee() {
        return balance_fee;
    }

    public String getBalance_name() {
        return balance_name;
    }

    public String getCreate_time() {
        return create_time;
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

    public String getOrder_sn() {
        return order_sn;
    }

    public String getSale_money() {
        return sale_money;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setBalance_fee(String balance_fee) {
        this.balance_fee = balance_fee;
    }

    public void setBalance_name(String balance_name) {
        this.balance_name = balance_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
