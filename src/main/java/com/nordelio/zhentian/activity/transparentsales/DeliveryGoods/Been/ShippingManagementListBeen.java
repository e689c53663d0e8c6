/*
 * Holds one row of the shipping list: base name, create time, a difference flag, order number and
 * status, all as strings with plain getters and setters. ShippingManagemanListViewHolder reads
 * create_time, base_name, status and order_sn, and status must be non-null there, with "0" to "4"
 * giving a label.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been;

public class ShippingManagementListBeen {

    String base_name;
    String create_time;
    String is_difference;
    String order_sn;
    String status;

    public String getBase_name() {
        return base_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIs_difference() {
        return is_difference;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getStatus() {
        return status;
    }

    public void setBase_name(String base_name) {
        this.base_name = base_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setIs_difference(String is_difference) {
        this.is_difference = is_difference;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
