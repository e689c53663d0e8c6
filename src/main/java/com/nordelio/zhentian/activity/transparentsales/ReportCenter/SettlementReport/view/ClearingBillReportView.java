/*
 * Callback contract for the clearing bill screen: it receives either the decoded bill or the
 * server's code and message.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.view;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Been.ClearingBillReportBeen;

/**
 * 清算账单报表
 */
public interface ClearingBillReportView {
    void showClearingBill(ClearingBillReportBeen beens);

    void showError(int code, String msg);

}
