package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been;

/**
 * One choice of a drop-down list: its id (sent to the server) and the name shown.
 */
public class SpinnerBeen {
    String market_id;
    String market_name;

    public SpinnerBeen(String market_id, String market_name) {
        this.market_id = market_id;
        this.market_name = market_name;
    }

    public String getMarket_id() {
        return market_id;
    }

    public String getMarket_name() {
        return market_name;
    }
}
