/*
 * Holds one organisation record as eighteen String fields, each with a plain getter and setter and
 * no other logic. TradeOrgInfoLoader fills it with Gson from the data part of the fetchOrgInfo
 * reply and hands it to its listener, which reads it back through the getters.
 */
package com.nordelio.zhentian.activity.transparentsales.SystemSet.Been;

/**
 * By default Gson matches JSON keys to field names, so each snake_case field name here must equal
 * the key the server sends. A field whose name differs from its key stays null.
 */
public class TradeManageOrgInfoBeen {
    /**
     * Fields missing from the reply are left null, so callers of the getters need to allow for
     * null.
     */
    String city_name;
    String contact_tel;
    String company_name;
    String owner_type;
    /**
     * Ids such as owner_id, org_id, city_id, market_id and province_id are all Strings, so
     * comparisons on them must use equals rather than ==.
     */
    String owner_id;
    String mobile_phone;
    String province_name;
    String org_name;
    String stalls_name;
    String stalls_tel;
    String nick_name;
    String org_id;
    String city_id;
    String personal_name;
    /**
     * end_time is kept as raw text, and nothing here parses or checks it as a date.
     */
    String end_time;
    String market_name;
    String market_id;
    String province_id;

    /**
     * The accessors only read or write the matching field, and none of them trims or validates its
     * value.
     */
    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getOwner_type() {
        return owner_type;
    }

    public void setOwner_type(String owner_type) {
        this.owner_type = owner_type;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getStalls_name() {
        return stalls_name;
    }

    public void setStalls_name(String stalls_name) {
        this.stalls_name = stalls_name;
    }

    public String getStalls_tel() {
        return stalls_tel;
    }

    public void setStalls_tel(String stalls_tel) {
        this.stalls_tel = stalls_tel;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getPersonal_name() {
        return personal_name;
    }

    public void setPersonal_name(String personal_name) {
        this.personal_name = personal_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMarket_name() {
        return market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public String getMarket_id() {
        return market_id;
    }

    public void setMarket_id(String market_id) {
        this.market_id = market_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }
}
