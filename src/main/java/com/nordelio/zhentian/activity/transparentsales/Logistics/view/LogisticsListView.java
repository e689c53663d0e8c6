/*
 * Callback contract for a logistics list load: one method receives the list of LogisticsListBeen,
 * and the other reports a failure as a code with a message.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.view;

import com.nordelio.zhentian.activity.transparentsales.Logistics.Been.LogisticsListBeen;

import java.util.List;

public interface LogisticsListView {

    void onLogisticsListLoaded(List<LogisticsListBeen> logisticsListBeens);

    void onListFailed(int code, String errorMsg);
}
