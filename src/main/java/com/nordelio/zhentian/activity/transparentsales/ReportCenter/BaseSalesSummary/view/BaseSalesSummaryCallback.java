/*
 * Receives the outcome of a base sales summary load: the parsed summary, or the server's code and
 * message.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.view;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.Been.BaseSalesSummaryBeen;

public interface BaseSalesSummaryCallback {
     void onSuccess(BaseSalesSummaryBeen summaryBeen);
     void onFailure(int code, String msg);
}
