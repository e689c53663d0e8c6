/*
 * Receipt view callback that adds an untyped onSuccess result to the BaseView methods.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.callback;

import com.nordelio.zhentian.base.BaseView;

public interface ReceiptCallback extends BaseView {
    void onSuccess(Object t);
}
