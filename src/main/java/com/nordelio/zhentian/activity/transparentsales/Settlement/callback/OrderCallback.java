/*
 * Callback that delivers a loaded SettlementOrderBeen on success, or an integer error code and
 * message on failure.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement.callback;

import com.nordelio.zhentian.activity.transparentsales.Settlement.Been.SettlementOrderBeen;

public interface OrderCallback {
    void onOrderLoaded(SettlementOrderBeen list);

    void onFailure(int errCode,String errMsg);
}
