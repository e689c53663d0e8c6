/*
 * Screen-side callback that receives either a list of MarketList entries or an untyped result
 * object, in addition to whatever BaseView2 declares.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.callback;

import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.MarketList;
import com.nordelio.zhentian.view.BaseView2;

import java.util.List;

public interface MarketListView extends BaseView2 {

    void onResult(Object object);
    void showMarketList(List<MarketList> data);
}
