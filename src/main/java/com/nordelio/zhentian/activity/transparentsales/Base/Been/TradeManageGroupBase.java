/*
 * Has only getters. Gson sets the package-private fields reflectively, and a key missing from the
 * JSON leaves its field null.
 */
package com.nordelio.zhentian.activity.transparentsales.Base.Been;

/**
 * A group's purchase base and market, filled by Gson from one element of the reply's data array.
 * Field names are the JSON keys.
 */
public class TradeManageGroupBase {
    String group_id;
    String province_name;
    String city_name;
    String group_base;
    String group_market;

    public String getGroup_id() {
        return group_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getGroup_base() {
        return group_base;
    }

    public String getGroup_market() {
        return group_market;
    }
}
