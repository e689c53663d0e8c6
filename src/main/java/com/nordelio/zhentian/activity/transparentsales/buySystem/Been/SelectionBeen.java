/*
 * Carries one selectable offering: a ware name, a type, brief and long descriptions, and a price
 * range held as two Strings. The bounds are plain text with no check that money_min is at most
 * money_max, so any numeric use needs parsing and may fail on empty or non-numeric values.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.Been;

public class SelectionBeen {

    String money_max;
    String desc;
    String brief;
    String type;
    String money_min;
    String wares_name;

    public String getMoney_max() {
        return money_max;
    }

    public void setMoney_max(String money_max) {
        this.money_max = money_max;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoney_min() {
        return money_min;
    }

    public void setMoney_min(String money_min) {
        this.money_min = money_min;
    }

    public String getWares_name() {
        return wares_name;
    }

    public void setWares_name(String wares_name) {
        this.wares_name = wares_name;
    }
}
