/*
 * Stores one record of twelve String fields behind plain getters and setters that neither validate
 * nor convert. Place names come in two parallel sets, one suffixed _base and one suffixed _market,
 * each split into province and city. These sit next to the base_name, travel_distance and duration
 * values, while group_id, group_hx and order_sn match the fields of the same names in the other
 * notice beans.
 */
package com.nordelio.zhentian.activity.chathuanxin.been;

public class LogisticsNotice {
    String base_name;
    String city_name_base;
    String city_name_market;
    String create_time;
    /**
     * duration and travel_distance are text with no unit recorded in this class, so any display or
     * arithmetic depends on the format the setter was given.
     */
    String duration;
    String group_hx;
    String group_id;
    String order_sn;
    String predict_time;
    /**
     * Each province field pairs with the city field of the same suffix; setting one never updates
     * the other.
     */
    String province_name_base;
    String province_name_market;
    String travel_distance;

    public String getBase_name() {
        return base_name;
    }

    public String getCity_name_base() {
        return city_name_base;
    }

    public String getCity_name_market() {
        return city_name_market;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDuration() {
        return duration;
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

    public String getPredict_time() {
        return predict_time;
    }

    public String getProvince_name_base() {
        return province_name_base;
    }

    public String getProvince_name_market() {
        return province_name_market;
    }

    public String getTravel_distance() {
        return travel_distance;
    }

    public void setBase_name(String base_name) {
        this.base_name = base_name;
    }

    public void setCity_name_base(String city_name_base) {
        this.city_name_base = city_name_base;
    }

    public void setCity_name_market(String city_name_market) {
        this.city_name_market = city_name_market;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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

    public void setPredict_time(String predict_time) {
        this.predict_time = predict_time;
    }

    public void setProvince_name_base(String province_name_base) {
        this.province_name_base = province_name_base;
    }

    public void setProvince_name_market(String province_name_market) {
        this.province_name_market = province_name_market;
    }

    public void setTravel_distance(String travel_distance) {
        this.travel_distance = travel_distance;
    }
}
