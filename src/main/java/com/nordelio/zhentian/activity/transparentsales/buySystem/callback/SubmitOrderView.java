/*
 * Receives either an error with its int request code and message, or a single SubmitOrderBeen
 * result.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.callback;

import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.SubmitOrderBeen;

public interface SubmitOrderView {

    void onError(int request,String errorMsg);
    void showSubmitResult(SubmitOrderBeen data);
}
