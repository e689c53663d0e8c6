package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been;

/**
 * One repayment record of a buyer, filled by Gson. type "1" is a repayment, "2" a bad debt;
 * create_time is Unix seconds as text.
 */
public class PaymentHistoryBeen {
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
