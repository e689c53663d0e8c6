package com.nordelio.zhentian.activity.transparentsales.buySystem.Been;

/**
 * A market of a city, filled by Gson from one element of the market list reply.
 */
public class MarketList {
    String market_id;
    String market_name;

    public String getMarket_id() {
        return market_id;
    }

    public String getMarket_name() {
        return market_name;
    }
}
