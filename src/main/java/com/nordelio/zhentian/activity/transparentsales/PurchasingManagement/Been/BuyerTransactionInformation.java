/*
 * Carries a buyer's trade summary, which BuyerInfoImp builds with Gson from the data object of the
 * trade-sum reply and hands to the view through onDetailLoaded.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been;

public class BuyerTransactionInformation {
    /**
     * A default Gson matches these field names exactly against the JSON keys, so a renamed field
     * stays null after parsing; amounts are kept as the strings received, with no numeric parsing.
     */
    String trade_number;
    String total_amount;
    String debt;
    String customer_name;
    String mobile_phone;
    String head_img;

    public void setTrade_number(String trade_number) {
        this.trade_number = trade_number;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getTrade_number() {

        return trade_number;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getDebt() {
        return debt;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getHead_img() {
        return head_img;
    }
}
