/*
 * Listener for billing results: a list of SalesBillingProduct, an order number with customer name
 * and weight, or an error code, message and order number.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.callback;

import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesBillingProduct;

import java.util.List;

public interface BillingCallback {
    void onBillingListReady(List<SalesBillingProduct> billingProductList);
    void onBillingByName(String orderSn, String customerName,String allProductWeight);
    void onBillingByCode(int errorCode,String msg,String orderSn);
}
