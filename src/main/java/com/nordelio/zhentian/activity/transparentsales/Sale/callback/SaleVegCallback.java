/*
 * Listener receiving either one loaded SaleVeg or an error code with message.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.callback;

import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SaleVeg;

public interface SaleVegCallback {
    void onVegLoaded(SaleVeg saleVeg);
    void onVegFailed(int errorCode,String msg);
}
