/*
 * Holds one organization's sales summary (sales money, count and weight, stock count and weight,
 * role and setup flags) plus a list of its groups, and offers a static lookup from a status code
 * to a display label. TransparentSalesPresenter fills it with Gson from the data field of the
 * org-index reply, and Gson's default mapping ties each underscore field name to the JSON key of
 * the same spelling. Every figure is kept as a String, so callers must parse it before doing
 * arithmetic.
 */
package com.nordelio.zhentian.activity.main.fragment.Been;

import java.util.List;

public class TransparentSalesOrgIndex {

    String is_have_group;
    String is_set;
    String org_id;
    String org_name;
    String org_role;
    String sale_money;
    String sale_number;
    String sale_role;
    String sale_weight;
    String stock_number;
    String stock_weight;
    String time;
    String type;
    /**
     * The org's groups; TransparentSalesPresenter.loadNearlists reads hx_group_id from each entry
     * and treats a null list as empty.
     */
    List<OrgIndex> list;

    public String getIs_have_group() {
        return is_have_group;
    }

    public void setIs_have_group(String is_have_group) {
        this.is_have_group = is_have_group;
    }

    public String getIs_set() {
        return is_set;
    }

    public void setIs_set(String is_set) {
        this.is_set = is_set;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getOrg_role() {
        return org_role;
    }

    public void setOrg_role(String org_role) {
        this.org_role = org_role;
    }

    public String getSale_money() {
        return sale_money;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public String getSale_number() {
        return sale_number;
    }

    public void setSale_number(String sale_number) {
        this.sale_number = sale_number;
    }

    public String getSale_role() {
        return sale_role;
    }

    public void setSale_role(String sale_role) {
        this.sale_role = sale_role;
    }

    public String getSale_weight() {
        return sale_weight;
    }

    public void setSale_weight(String sale_weight) {
        this.sale_weight = sale_weight;
    }

    public String getStock_number() {
        return stock_number;
    }

    public void setStock_number(String stock_number) {
        this.stock_number = stock_number;
    }

    public String getStock_weight() {
        return stock_weight;
    }

    public void setStock_weight(String stock_weight) {
        this.stock_weight = stock_weight;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<OrgIndex> getList() {
        return list;
    }

    public void setList(List<OrgIndex> list) {
        this.list = list;
    }

    /**
     * One group of the org, identified both by group_id and by hx_group_id; the latter is the key
     * the presenter uses to look up chat rows and group records.
     */
    public static class OrgIndex {

        String group_id;
        String hx_group_id;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getHx_group_id() {
            return hx_group_id;
        }

        public void setHx_group_id(String hx_group_id) {
            this.hx_group_id = hx_group_id;
        }
    }

    /**
     * 获取参数系统
     *
     * @param status 根据status获取对应的系统名
     */
    public static String getSystemName(String status) {
        String systemName;
        // Maps "1" to 发货点 and "2" to 销售点; any other value falls back to 发货点, so "3" also yields
        // 发货点. A null status throws NullPointerException, because a switch on a String calls its
        // hashCode.
        switch (status) {
            case "1":
                systemName = "发货点";
                break;
            case "2":
                systemName = "销售点";
                break;
            default:
                systemName = "发货点";
        }
        return systemName;
    }
}
