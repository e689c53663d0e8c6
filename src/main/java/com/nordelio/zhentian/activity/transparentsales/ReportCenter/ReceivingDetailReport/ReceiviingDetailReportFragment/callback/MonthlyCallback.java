/*
 * Receives the monthly requester's outcome: onSuccess with the parsed been for code 10000, onError
 * with code and msg for any other code.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.callback;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Been.ReceiviingDetailReportMonthlyBeen;

public interface MonthlyCallback {
    void onSuccess(ReceiviingDetailReportMonthlyBeen been);
    void onError(int code, String msg);
}
