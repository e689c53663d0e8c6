/*
 * Receives either an error with its int request code and message, or the list of SelectionBeen
 * results.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.callback;

import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.SelectionBeen;

import java.util.List;

public interface SelectionView {

    void onError(int request,String errorMsg);
    void showSelections(List<SelectionBeen> data);
}
