package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.callback;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportYearBeen;

/**
 * Result of the yearly sales report; onError gets any code other than 10000.
 */
public interface YearReportCallback {
    void onYearReportLoaded(SalesDetailReportYearBeen yearReport);
    void onError(int code, String msg);
}
