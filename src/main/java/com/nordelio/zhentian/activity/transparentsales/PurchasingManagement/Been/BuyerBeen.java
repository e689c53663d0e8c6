/*
 * Holds one buyer record as plain mutable fields, each with a getter and a setter: string
 * identifiers, name, phone, a personal address, a company name and company address, and two int
 * codes. Nothing is checked or defaulted, so an unset string reads back as null and an unset int
 * as 0.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been;

public class BuyerBeen {

    String address;
    String customer_user_id;
    String org_id;
    String customer_id;
    String customer_name;
    String mobile_phone;
    String company_address;
    String company_name;
    /**
     * An int here, while the add and edit requests in the presenters send type as a string, where
     * "1" selects the company fields and any other value selects address.
     */
    int type;
    /**
     * class_id is likewise an int here but a string in the requests and in the cached
     * OrgCustomerBeen.
     */
    int class_id;

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_name() {

        return company_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCustomer_user_id(String customer_user_id) {
        this.customer_user_id = customer_user_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getAddress() {
        return address;
    }

    public String getCustomer_user_id() {
        return customer_user_id;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getCompany_address() {
        return company_address;
    }

    public int getType() {
        return type;
    }

    public int getClass_id() {
        return class_id;
    }
}
