/*
 * Receives the repayment presenter's results: repayment-list pages, debt details, the outcome of
 * either submit method, and non-success codes from the list request only.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.view;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.CustomerDebtInfoBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.CustomerRepayListBeen;

import java.util.List;

public interface CustomerDebtCallback {
	void onRepayListLoaded(List<CustomerRepayListBeen> list);
	void onDebtInfoLoaded(CustomerDebtInfoBeen beenSum);
	void onError(int code,String msg);
	void onRepayResult(int code, String msg);
}
