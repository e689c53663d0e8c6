package com.nordelio.zhentian.activity.transparentsales.Sale.callback;

/**
 * Reports a chosen sale row; position arrives as a String.
 */
public interface SaleItemCallback {
    void onSaleSelected(String position,int status,String productSn);
}
