/*
 * Receives the outcome of the product sales report request: the parsed report, or the server's
 * code and message.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.callback;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.Been.ProductSalesReportBeen;

public interface ProductSalesReportCallback {

    void onSuccess(ProductSalesReportBeen been);

    void onFailure(int code, String msg);
}
