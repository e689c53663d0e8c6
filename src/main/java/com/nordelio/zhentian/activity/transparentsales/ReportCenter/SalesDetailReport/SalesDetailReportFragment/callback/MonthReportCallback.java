package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.callback;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportMonthlyBeen;

/**
 * Result of the monthly sales report; onError gets any code other than 10000.
 */
public interface MonthReportCallback {
    void onMonthReportLoaded(SalesDetailReportMonthlyBeen monthlyData);
    void onError(int code, String msg);
}
