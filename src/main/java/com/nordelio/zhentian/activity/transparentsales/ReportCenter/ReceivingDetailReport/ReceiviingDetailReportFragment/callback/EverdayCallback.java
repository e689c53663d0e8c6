/*
 * Receives the daily requester's outcome: onSuccess with the parsed been when code is 10000,
 * otherwise onError with the server's code and msg.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.callback;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Been.ReceiviingDetailReportEverdayBeen;

public interface EverdayCallback {
    void onSuccess(ReceiviingDetailReportEverdayBeen been);
    void onError(int code, String msg);
}
