/*
 * Callback for payment history: onHistoryLoaded hands over a list of PaymentHistoryBeen with a
 * total count, and onError an int and a message.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback;

import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.PaymentHistoryBeen;

import java.util.List;

/**
 * 付款历史记录回调
 */

public interface PaymentHistoryCallback {
    void onError(int method,String msg);

    void onHistoryLoaded(List<PaymentHistoryBeen> historyBeens,int totalNum);
}
