/*
 * Receives the result of a real-time sales load: the parsed report on success, or the server's
 * code and message otherwise.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.callback;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.Been.RealTimeSalesBeen;

/**
 * 实时销售动态，业务回调
 */
public interface RealTimeSalesListener {
    void onSuccess(RealTimeSalesBeen been);

    void onError(int code, String msg);
}
