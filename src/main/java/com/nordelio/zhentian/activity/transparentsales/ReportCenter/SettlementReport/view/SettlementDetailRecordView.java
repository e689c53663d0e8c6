/*
 * Callback contract for the settlement record screen: it receives either the decoded settlement
 * data or an error code and message.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.view;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Been.SettlementDetailRecordBeen;

/**
 * 结算记录
 */
public interface SettlementDetailRecordView {

    void showSettlementDetail(SettlementDetailRecordBeen beens);

    void showError(int code, String msg);
}
