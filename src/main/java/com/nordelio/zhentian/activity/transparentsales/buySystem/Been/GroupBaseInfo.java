package com.nordelio.zhentian.activity.transparentsales.buySystem.Been;

/**
 * Base settings of a functional group (name, purchase base, market, region, stall), filled by Gson
 * from the reply's data object. Field names are the JSON keys.
 */
public class GroupBaseInfo {
    String group_name;
    String group_base;
    String group_market;
    String province_id;
    String province_name;
    String city_id;
    String city_name;
    String market_id;
    String address;
    String stalls_name;
    String stalls_tel;
    String tel;

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_base() {
        return group_base;
    }

    public String getGroup_market() {
        return group_market;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getMarket_id() {
        return market_id;
    }

    public String getAddress() {
        return address;
    }

    public String getStalls_name() {
        return stalls_name;
    }

    public String getStalls_tel() {
        return stalls_tel;
    }

    public String getTel() {
        return tel;
    }
}
