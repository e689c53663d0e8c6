/*
 * Carries one customer's debt details as strings: id, name, head image, phone and debt money.
 * Plain getters and setters read and write them, with no checks or conversion.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been;

public class CustomerDebtInfoBeen {

    /**
     * No field has a default, so each getter returns null until its setter has run.
     */
    String customer_head_img;
    String customer_id;
    String customer_name;
    String debt_money;
    String mobile_phone;

    public String getCustomer_head_img() {
        return customer_head_img;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getDebt_money() {
        return debt_money;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setCustomer_head_img(String customer_head_img) {
        this.customer_head_img = customer_head_img;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setDebt_money(String debt_money) {
        this.debt_money = debt_money;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }
}
