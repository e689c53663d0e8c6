/*
 * Receives the yearly requester's outcome: onSuccess with the parsed been for code 10000, onError
 * with the server's code and msg otherwise.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.callback;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Been.ReceiviingDetailReportYearBeen;

public interface YearCallback {
    void onSuccess(ReceiviingDetailReportYearBeen been);
    void onError(int code, String msg);
}
