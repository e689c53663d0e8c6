/*
 * Immutable value holder for one row. The constructor sets all five strings, and the getters
 * return them unchanged, with no conversion of prices or change values.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice.bean;

/**
 * One price row: vegetable name, unit, yesterday's and today's price, and the change, all as
 * display strings.
 */
public class DailyPriceInquiryItem {
    /**
     * The fields are package-private, so same-package code may read them without the getters.
     */
    String name;
    String unit;
    String yesterday;
    String today;
    String change;

    public DailyPriceInquiryItem(String name, String unit, String yesterday, String today, String change) {
        this.name = name;
        this.unit = unit;
        this.yesterday = yesterday;
        this.today = today;
        this.change = change;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getYesterday() {
        return yesterday;
    }

    public String getToday() {
        return today;
    }

    public String getChange() {
        return change;
    }
}
