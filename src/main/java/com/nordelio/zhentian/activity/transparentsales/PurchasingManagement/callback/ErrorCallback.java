/*
 * Single-method callback that reports a failure as an int plus a message.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback;

/**
 * 统一的错误回调
 */

public interface ErrorCallback {
    void onError(int method, String msg);
}
