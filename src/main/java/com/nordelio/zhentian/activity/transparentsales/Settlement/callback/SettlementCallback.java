/*
 * Callback that receives a loaded SettlementBeen on success, or an integer error code and message
 * on failure.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement.callback;

import com.nordelio.zhentian.activity.transparentsales.Settlement.Been.SettlementBeen;

public interface SettlementCallback {

    void onSettlementLoaded(SettlementBeen list);

    void onFailure(int errCode, String errMsg);


}
