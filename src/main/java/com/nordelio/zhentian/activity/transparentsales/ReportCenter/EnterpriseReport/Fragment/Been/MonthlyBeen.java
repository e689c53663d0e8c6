/*
 * Holds one month's report as Gson decodes it from the data object of the monthly response, which
 * MonthlyRequest then hands to MonthlyCallback.onMonthlyLoaded. The scalar totals use the same
 * keys as the daily report, while the breakdown is a per-day list of sale amounts instead of
 * products. Gson matches JSON keys to field names directly, so renaming a field silently leaves it
 * null.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Been;

import java.util.List;

/**
 * 月报实体类
 */
public class MonthlyBeen {

    /**
     * All values stay Strings as received; an absent key leaves its field null.
     */
    String sale_order_num;
    String have_pay;
    String credit;
    String stock_weight;
    String sale_number;
    String cash;
    String base_number;
    String need_pay;
    String sale_money;
    String stock_number;
    String sale_weight;

    /**
     * One entry per day that the server lists; the order is the array order of the response, and
     * nothing here sorts it or fills in days that are missing.
     */
    List<SaleInfo> sale_info;

    public String getBase_number() {
        return base_number;
    }

    public String getCash() {
        return cash;
    }

    public String getCredit() {
        return credit;
    }

    public String getHave_pay() {
        return have_pay;
    }

    public String getNeed_pay() {
        return need_pay;
    }

    public List<SaleInfo> getSale_info() {
        return sale_info;
    }

    public String getSale_money() {
        return sale_money;
    }

    public String getSale_number() {
        return sale_number;
    }

    public String getSale_order_num() {
        return sale_order_num;
    }

    public String getSale_weight() {
        return sale_weight;
    }

    public String getStock_number() {
        return stock_number;
    }

    public String getStock_weight() {
        return stock_weight;
    }

    public void setBase_number(String base_number) {
        this.base_number = base_number;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setHave_pay(String have_pay) {
        this.have_pay = have_pay;
    }

    public void setNeed_pay(String need_pay) {
        this.need_pay = need_pay;
    }

    public void setSale_info(List<SaleInfo> sale_info) {
        this.sale_info = sale_info;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public void setSale_number(String sale_number) {
        this.sale_number = sale_number;
    }

    public void setSale_order_num(String sale_order_num) {
        this.sale_order_num = sale_order_num;
    }

    public void setSale_weight(String sale_weight) {
        this.sale_weight = sale_weight;
    }

    public void setStock_number(String stock_number) {
        this.stock_number = stock_number;
    }

    public void setStock_weight(String stock_weight) {
        this.stock_weight = stock_weight;
    }

    /**
     * Pairs a day label with that day's sale amount, both untouched strings, so a chart or table
     * must parse sale_money before using it as a number.
     */
    public static class SaleInfo{

        String sale_day;
        String sale_money;


        public String getSale_day() {
            return sale_day;
        }

        public String getSale_money() {
            return sale_money;
        }

        public void setSale_day(String sale_day) {
            this.sale_day = sale_day;
        }

        public void setSale_money(String sale_money) {
            this.sale_money = sale_money;
        }
    }
}
