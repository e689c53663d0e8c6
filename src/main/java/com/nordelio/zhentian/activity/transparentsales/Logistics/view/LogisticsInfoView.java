/*
 * Callback contract for a logistics detail load: one method receives the loaded LogisticsInfoBeen,
 * and two others report a failure or an error as a code with a message.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.view;

import com.nordelio.zhentian.activity.transparentsales.Logistics.Been.LogisticsInfoBeen;

/**
 * 详情信息
 */
public interface  LogisticsInfoView {

    void onLogisticsInfoLoaded(LogisticsInfoBeen logisticsInfoBeen);

    void onInfoFailed(int code, String errorMsg);

    void onInfoError(int code, String errorMsg);
}
