/*
 * Holds the summary totals of the buyers' sales report, all as text: customer count, sale amount,
 * average per customer, and debt count and amount. The presenter fills it with Gson from the
 * reply's "sum" object. Gson matches JSON keys to these field names exactly as written, so a
 * renamed field is left null.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Been;

public class PurchaseCollectBeen {

    /**
     * Amounts and counts stay strings, and nothing here parses or checks them. A view must convert
     * them before doing any arithmetic.
     */
    String customer_number;
    String sale_money;
    String customer_ave_money;
    String debt_number;
    String debt_money;

    public PurchaseCollectBeen() {
    }

    public PurchaseCollectBeen(String customer_number, String sale_money, String customer_ave_money, String debt_number, String debt_money) {
        this.customer_number = customer_number;
        this.sale_money = sale_money;
        this.customer_ave_money = customer_ave_money;
        this.debt_number = debt_number;
        this.debt_money = debt_money;
    }

    public String getCustomer_ave_money() {
        return customer_ave_money;
    }

    public String getCustomer_number() {
        return customer_number;
    }

    public String getDebt_money() {
        return debt_money;
    }

    public String getDebt_number() {
        return debt_number;
    }

    public String getSale_money() {
        return sale_money;
    }

    public void setCustomer_ave_money(String customer_ave_money) {
        this.customer_ave_money = customer_ave_money;
    }

    public void setCustomer_number(String customer_number) {
        this.customer_number = customer_number;
    }

    public void setDebt_money(String debt_money) {
        this.debt_money = debt_money;
    }

    public void setDebt_number(String debt_number) {
        this.debt_number = debt_number;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }
}
