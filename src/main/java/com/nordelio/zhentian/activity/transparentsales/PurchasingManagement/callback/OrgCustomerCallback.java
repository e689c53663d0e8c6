/*
 * Callback delivering one OrgCustomerBeen on success, or an int and a message on error.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback;

import mysql.com.OrgCustomerBeen;

/**
 * 客户信息回调
 */

public interface OrgCustomerCallback {
    void onError(int method,String msg);

    void onCustomerLoaded(OrgCustomerBeen customerBeen);
}
