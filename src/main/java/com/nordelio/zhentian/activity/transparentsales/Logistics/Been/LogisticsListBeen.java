/*
 * Holds one row of the logistics list as eleven string fields with getters and setters.
 * LogisticsHolder.bind reads eight of them to fill a row and does not read entity_name, order_sn
 * or service_id.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.Been;

public class LogisticsListBeen {

    /**
     * LogisticsHolder joins these into base province, base city, " 到 ", market province, market
     * city; a null part shows as "null".
     */
    String city_name_base;//始发地市
    String city_name_market;//目的地市
    /**
     * LogisticsHolder appends "000" to this text before passing it to DateUtils.formatDateMinute.
     */
    String create_time;//创建时间
    /**
     * Parsed with StringUtil.toFloat, divided by 1000 and rounded for display; zero or less shows
     * the fixed zero text.
     */
    String distance;//距离
    String entity_name;
    String order_sn; // 物流编号
    String province_name_base;//始发地省
    String province_name_market;//目的地省
    String service_id; //物流服务id
    /**
     * Both totals go to the row's TextViews unchanged, so they are shown exactly as stored.
     */
    String total_number; //总数量
    String total_weight;//总重量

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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEntity_name() {
        return entity_name;
    }

    public void setEntity_name(String entity_name) {
        this.entity_name = entity_name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

    public String getTotal_number() {
        return total_number;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public String getTotal_weight() {
        return total_weight;
    }

    public void setTotal_weight(String total_weight) {
        this.total_weight = total_weight;
    }
}
