/*
 * Holds one logistics record as 25 string fields, each with a plain getter and setter: route
 * names, driver and group details, vehicle plate, order and service ids, timing, status and
 * distances. Nothing is parsed or checked, so numeric and flag values stay as text and each caller
 * converts them.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.Been;

public class LogisticsInfoBeen {

    /**
     * The arrival place is held separately from the market-side province and city names further
     * down, and nothing here keeps the two in step.
     */
    String arrive_city;
    String arrive_province;
    /**
     * Speed, times and distances are text, so a caller doing arithmetic must parse them, as
     * LogisticsHolder does with StringUtil.toFloat for LogisticsListBeen's distance.
     */
    String average_speed;
    String base_name;
    /**
     * city_name_base, city_name_market, province_name_base and province_name_market share their
     * names with LogisticsListBeen, whose copies LogisticsHolder joins into the route text.
     */
    String city_name_base;
    String city_name_market;
    /**
     * Kept as text; LogisticsHolder appends "000" to the same-named field in LogisticsListBeen
     * before formatting it.
     */
    String create_time;
    /**
     * The driver fields are independent strings, and nothing ties driver_id to driver_name or
     * driver_phone.
     */
    String driver_hx;
    String driver_id;
    String driver_name;
    String driver_phone;
    String duration;// 耗时
    String entity_name;
    String group_hx;
    String group_id;
    /**
     * A flag kept as a string, so a caller must compare its text rather than test a boolean.
     */
    String is_notice;
    String license_plate;
    /**
     * order_sn, service_id and entity_name also appear under the same names in LogisticsListBeen,
     * Contexts and GetLogisticsContexts.
     */
    String order_sn;
    String predict_time;
    String province_name_base;
    String province_name_market;
    String service_id;
    /**
     * Kept as raw text, with no set of allowed values enforced here.
     */
    String status;
    /**
     * Both distances are separate strings, and nothing here checks that travel_distance stays
     * within total_distance.
     */
    String total_distance;
    String travel_distance;

    /**
     * Each getter returns exactly what its setter last stored, or null if it was never set.
     */
    public String getArrive_city() {
        return arrive_city;
    }

    public void setArrive_city(String arrive_city) {
        this.arrive_city = arrive_city;
    }

    public String getArrive_province() {
        return arrive_province;
    }

    public void setArrive_province(String arrive_province) {
        this.arrive_province = arrive_province;
    }

    public String getAverage_speed() {
        return average_speed;
    }

    public void setAverage_speed(String average_speed) {
        this.average_speed = average_speed;
    }

    public String getBase_name() {
        return base_name;
    }

    public void setBase_name(String base_name) {
        this.base_name = base_name;
    }

    public String getCity_name_base() {
        return city_name_base;
    }

    public void setCity_name_base(String city_name_base) {
        this.city_name_base = city_name_base;
    }

    public String getCity_name_market() {
        return city_name_market;
    }

    public void setCity_name_market(String city_name_market) {
        this.city_name_market = city_name_market;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDriver_hx() {
        return driver_hx;
    }

    public void setDriver_hx(String driver_hx) {
        this.driver_hx = driver_hx;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEntity_name() {
        return entity_name;
    }

    public void setEntity_name(String entity_name) {
        this.entity_name = entity_name;
    }

    public String getGroup_hx() {
        return group_hx;
    }

    public void setGroup_hx(String group_hx) {
        this.group_hx = group_hx;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getIs_notice() {
        return is_notice;
    }

    public void setIs_notice(String is_notice) {
        this.is_notice = is_notice;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPredict_time() {
        return predict_time;
    }

    public void setPredict_time(String predict_time) {
        this.predict_time = predict_time;
    }

    public String getProvince_name_base() {
        return province_name_base;
    }

    public void setProvince_name_base(String province_name_base) {
        this.province_name_base = province_name_base;
    }

    public String getProvince_name_market() {
        return province_name_market;
    }

    public void setProvince_name_market(String province_name_market) {
        this.province_name_market = province_name_market;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal_distance() {
        return total_distance;
    }

    public void setTotal_distance(String total_distance) {
        this.total_distance = total_distance;
    }

    public String getTravel_distance() {
        return travel_distance;
    }

    public void setTravel_distance(String travel_distance) {
        this.travel_distance = travel_distance;
    }
}
