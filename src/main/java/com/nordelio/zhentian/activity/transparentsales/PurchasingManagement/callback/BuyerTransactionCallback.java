/*
 * Callback for buyer transaction data: onDetailLoaded receives one detail object, onListLoaded a
 * list with a total count, and onError an int with a message.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback;

import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.BuyerTransactionInformation;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.BuyerTransactionList;

import java.util.List;

/**
 * 交易账户详情数据回调
 */

public interface BuyerTransactionCallback {
    void onError(int method, String msg);

    void onDetailLoaded(BuyerTransactionInformation detail);

    void onListLoaded(List<BuyerTransactionList> transactionLists, int total);
}
