/*
 * Receives a detail request's result: parsed data when the server code is 10000, otherwise that
 * code and message.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.callback;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.Been.BaseSalesListBeen;

/**
 * 透明销售->系统详情 回调
 */

public interface BaseSalesListCallback {
    void onSuccess(BaseSalesListBeen data);

    void onError(int code, String msg);
}
