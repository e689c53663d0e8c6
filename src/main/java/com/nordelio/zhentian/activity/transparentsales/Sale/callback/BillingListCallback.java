/*
 * Single-method listener that receives a loaded list of SalesBillingProduct.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.callback;

import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesBillingProduct;

import java.util.List;

public interface BillingListCallback {
    void onBillingProductsLoaded(List<SalesBillingProduct> billingProductList);
}
