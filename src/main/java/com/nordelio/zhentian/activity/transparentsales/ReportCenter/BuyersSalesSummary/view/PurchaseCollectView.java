/*
 * Callbacks through which PurchaseCollectPresenter reports three things: a server error code with
 * its message, the first page's summary totals, and each page's list of customer rows.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.view;

import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Been.PurchaseCollectBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Been.PurchaseCollectListBeen;

import java.util.List;

public interface PurchaseCollectView{

    void showError(int code,String msg);
    void showSummary(PurchaseCollectBeen purchaseCollectBeen);
    void showList(List<PurchaseCollectListBeen> list);
}
