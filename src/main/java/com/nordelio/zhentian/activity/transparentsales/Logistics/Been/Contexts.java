/*
 * Holds seven string values, among them order_sn, service_id and the sender's id, name and head
 * image, with a getter and setter for each and no other logic. GetLogisticsContexts has the same
 * fields under the same names.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.Been;

public class Contexts {
    /**
     * Fields are package-private, and unset ones stay null; setters store the value as given, null
     * included.
     */
    String entity_name;
    String msg;
    String order_sn;
    String send_head_img;
    String send_user_id;
    String send_user_name;
    String service_id;

    public String getEntity_name() {
        return entity_name;
    }

    public void setEntity_name(String entity_name) {
        this.entity_name = entity_name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getSend_head_img() {
        return send_head_img;
    }

    public void setSend_head_img(String send_head_img) {
        this.send_head_img = send_head_img;
    }

    public String getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(String send_user_id) {
        this.send_user_id = send_user_id;
    }

    public String getSend_user_name() {
        return send_user_name;
    }

    public void setSend_user_name(String send_user_name) {
        this.send_user_name = send_user_name;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }
}
