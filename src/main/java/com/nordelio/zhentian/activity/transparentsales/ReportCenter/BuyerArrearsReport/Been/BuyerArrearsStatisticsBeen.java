/*
 * Holds the summary figures of the buyer arrears report as strings: debt_number, debt_money,
 * ave_debt_money and bad_debt.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been;

public class BuyerArrearsStatisticsBeen {

    /**
     * With defaults of "0" and "0.00", the getters return displayable zeros for any field that was
     * never set.
     */
    String debt_number = "0";
    String debt_money = "0.00";
    String ave_debt_money = "0.00";
    String bad_debt = "0.00";

    public String getAve_debt_money() {
        return ave_debt_money;
    }

    public String getBad_debt() {
        return bad_debt;
    }

    public String getDebt_money() {
        return debt_money;
    }

    public String getDebt_number() {
        return debt_number;
    }

    public void setAve_debt_money(String ave_debt_money) {
        this.ave_debt_money = ave_debt_money;
    }

    public void setBad_debt(String bad_debt) {
        this.bad_debt = bad_debt;
    }

    public void setDebt_money(String debt_money) {
        this.debt_money = debt_money;
    }

    public void setDebt_number(String debt_number) {
        this.debt_number = debt_number;
    }
}
