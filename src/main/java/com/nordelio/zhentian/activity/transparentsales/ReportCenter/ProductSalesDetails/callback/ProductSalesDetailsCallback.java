package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.callback;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Been.ProductSalesReportOfListBeen;

/**
 * Receives the outcome of ProductSalesDetailsLoader.loadSalesReport.
 */
public interface ProductSalesDetailsCallback {
    /**
     * Before a request is sent (the screen may show its loading state).
     */
    void onRequestStart();
    void onSuccess(ProductSalesReportOfListBeen bean);
    /**
     * code and msg are the server's values for any code other than 10000.
     */
    void onError(int code, String msg);
}
