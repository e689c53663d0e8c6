package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been;

/**
 * One customer's row in the arrears statistics, filled by Gson; debt_money is the amount as text.
 */
public class BuyerArrearsStatisticsListBeen {
    String customer_id;
    String customer_name;
    String debt_money;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getDebt_money() {
        return debt_money;
    }
}
