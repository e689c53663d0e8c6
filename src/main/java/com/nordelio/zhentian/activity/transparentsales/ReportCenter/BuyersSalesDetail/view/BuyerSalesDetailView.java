/*
 * Callbacks through which the interactor reports results: the summary on a refresh, a page of rows
 * on every success, and the code and message when the reply code is not 10000.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.view;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Been.BuyerSSalesDetailBeenList;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Been.BuyerSSalesDetailBeenSum;

import java.util.List;

public interface BuyerSalesDetailView {

    void onSumLoaded(BuyerSSalesDetailBeenSum sumBeen);
    void onListLoaded(List<BuyerSSalesDetailBeenList> listBeen);
    void onError(int code,String msg);
}
