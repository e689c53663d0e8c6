/*
 * Declares the callback that receives a loaded EverydaykBeen result, with no separate error
 * method.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.view;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Been.EverydaykBeen;

public interface EverydayCallback {

    void onEverydayLoaded(EverydaykBeen result);
}
