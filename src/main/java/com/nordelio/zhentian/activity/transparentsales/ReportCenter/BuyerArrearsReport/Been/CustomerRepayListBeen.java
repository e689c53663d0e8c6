package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been;

/**
 * One repayment record in a customer's arrears report, filled by Gson. type "1" is a repayment,
 * "2" a bad debt; create_time is Unix seconds as text.
 */
public class CustomerRepayListBeen {
    String money;
    String arrears;
    String type;
    String create_time;

    public String getMoney() {
        return money;
    }

    public String getArrears() {
        return arrears;
    }

    public String getType() {
        return type;
    }

    public String getCreate_time() {
        return create_time;
    }
}
