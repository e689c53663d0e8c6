/*
 * Holds the summary figures for a buyer's sales detail: accumulated sale money, trips, number,
 * weight, purchase number, customer name and debt. The interactor builds it with Gson from the
 * response "sum" object only when the first page is requested, then hands it to the view. The
 * fields are declared after the accessors, and each starts as "0".
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Been;

/**
 * 采购详单 汇总数据
 */
public class BuyerSSalesDetailBeenSum {

    /**
     * Each field has a "0" initializer and the class has the implicit no-argument constructor, so
     * Gson keeps "0" for any key absent from the JSON. A getter then returns "0" instead of null
     * for a missing value, and this holds for the customer name as well.
     */
    public String getBuy_number() {
        return buy_number;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getDebt_money() {
        return debt_money;
    }

    public String getSale_money() {
        return sale_money;
    }

    public String getSale_number() {
        return sale_number;
    }

    public String getSale_product_number() {
        return sale_product_number;
    }

    public String getSale_weight() {
        return sale_weight;
    }

    public void setBuy_number(String buy_number) {
        this.buy_number = buy_number;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setDebt_money(String debt_money) {
        this.debt_money = debt_money;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public void setSale_number(String sale_number) {
        this.sale_number = sale_number;
    }

    public void setSale_product_number(String sale_product_number) {
        this.sale_product_number = sale_product_number;
    }

    public void setSale_weight(String sale_weight) {
        this.sale_weight = sale_weight;
    }

    /**
     * 累积销售金额
     */
     String sale_money="0";
    /**
     * 累积销售车次
     */
    String sale_product_number="0";
    /**
     * 累积数量
     */
    String sale_number="0";
    /**
     * 累积重量
     */
    String sale_weight="0";
    /**
     * 采购数量
     */
    String buy_number="0";
    /**
     * 客户名称
     */
    String customer_name="0";
    /**
     * 累积欠款
     */
    String debt_money="0";
}
