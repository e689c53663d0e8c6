/*
 * Carries one record of twelve String fields, each with a getter and setter that store or return
 * the reference without checks. Its fields match ConsignNotice except that receive_time takes the
 * place of predict_time and is_difference is added, so ten of its field names are shared with that
 * class.
 */
package com.nordelio.zhentian.activity.chathuanxin.been;

public class ReceiveNotice {
    String base_name;
    String create_time;
    String driver_hx;
    String driver_id;
    String group_hx;
    String group_id;
    /**
     * is_difference and is_notice are Strings rather than booleans, so callers decide which text
     * means true, and an unset value is null.
     */
    String is_difference;
    String is_notice;
    String order_sn;
    /**
     * receive_time and create_time are kept exactly as given, with no parsing or time-zone
     * handling in this class.
     */
    String receive_time;
    String total_number;
    /**
     * total_weight and total_number are stored as unparsed text side by side; nothing here keeps
     * them consistent.
     */
    String total_weight;

    public String getBase_name() {
        return base_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDriver_hx() {
        return driver_hx;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getGroup_hx() {
        return group_hx;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getIs_difference() {
        return is_difference;
    }

    public String getIs_notice() {
        return is_notice;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public String getTotal_number() {
        return total_number;
    }

    public String getTotal_weight() {
        return total_weight;
    }

    public void setBase_name(String base_name) {
        this.base_name = base_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDriver_hx(String driver_hx) {
        this.driver_hx = driver_hx;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setGroup_hx(String group_hx) {
        this.group_hx = group_hx;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setIs_difference(String is_difference) {
        this.is_difference = is_difference;
    }

    public void setIs_notice(String is_notice) {
        this.is_notice = is_notice;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public void setTotal_weight(String total_weight) {
        this.total_weight = total_weight;
    }
}
