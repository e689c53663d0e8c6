package com.nordelio.zhentian.activity.transparentsales.buySystem.Been;

import com.nordelio.zhentian.libs.bigkoo.pickerview.model.IPickerViewData;

/**
 * A market of a city, filled by Gson from one element of the market list reply.
 */
public class MarketList implements IPickerViewData {
    String market_id;
    String market_name;

    public String getMarket_id() {
        return market_id;
    }

    public String getMarket_name() {
        return market_name;
    }

    @Override
    public String getPickerViewText() {
        return market_name;
    }
}
