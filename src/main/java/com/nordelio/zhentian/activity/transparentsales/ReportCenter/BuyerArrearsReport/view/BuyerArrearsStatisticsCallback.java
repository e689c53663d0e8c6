/*
 * Receives the debt-statistics presenter's results: the summary only for the first page, then that
 * page's rows, or the server's code and message when the code is not 10000.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.view;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.BuyerArrearsStatisticsBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.BuyerArrearsStatisticsListBeen;

import java.util.List;

public interface BuyerArrearsStatisticsCallback {
	void onStatisticsListLoaded(List<BuyerArrearsStatisticsListBeen> list);
	void onStatisticsLoaded(BuyerArrearsStatisticsBeen beenSum);
	void onError(int code,String msg);
}
