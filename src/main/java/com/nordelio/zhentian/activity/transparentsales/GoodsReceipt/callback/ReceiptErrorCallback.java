/*
 * Same untyped onSuccess as ReceiptCallback, with BaseView's onError(int, String) redeclared
 * alongside it.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.callback;

import com.nordelio.zhentian.base.BaseView;

public interface ReceiptErrorCallback extends BaseView{

    void onSuccess(Object t);

    @Override
    void onError(int code, String message);

}
