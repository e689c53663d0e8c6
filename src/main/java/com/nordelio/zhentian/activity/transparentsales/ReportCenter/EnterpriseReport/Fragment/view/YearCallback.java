/*
 * Declares the callback for yearly report loading: one method for a YearBeen result and one for an
 * error code with message.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.view;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Been.YearBeen;

public interface YearCallback {

    void onYearLoaded(YearBeen result);
    void onError(int errCode, String msg);
}
