package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.callback;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportEverDayBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportEverDayListBeen;

import java.util.List;

/**
 * Results of the daily sales report. On the first page the summary arrives before the day list;
 * onError gets any code other than 10000.
 */
public interface DayReportCallback {
    void onDayReportLoaded(SalesDetailReportEverDayBeen days);
    void onDayListLoaded(List<SalesDetailReportEverDayListBeen> ery_days);
    void onError(int code, String msg);
}
