/*
 * Callback with one method that receives a list of OrgCustomerBeen objects and has no error
 * method.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback;

import java.util.List;

import mysql.com.OrgCustomerBeen;

/**
 * 客户列表回调
 */

public interface OrgCustomerListCallback{
    void onLoaded(List<OrgCustomerBeen> customerBeen);
}
