/*
 * Declares the callback for monthly report loading: one method for a MonthlyBeen result and one
 * for an error code with message.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.view;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Been.MonthlyBeen;

public interface MonthlyCallback {

    void onMonthlyLoaded(MonthlyBeen result);
    void onError(int errCode, String msg);
}
