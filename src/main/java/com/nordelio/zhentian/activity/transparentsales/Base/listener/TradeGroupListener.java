/*
 * Callback that receives the parsed TradeManageGroupBase list once a group request returns
 * success.
 */
package com.nordelio.zhentian.activity.transparentsales.Base.listener;

import com.nordelio.zhentian.activity.transparentsales.Base.Been.TradeManageGroupBase;

import java.util.List;

public interface TradeGroupListener {

    void onListLoaded(List<TradeManageGroupBase> list);
}
