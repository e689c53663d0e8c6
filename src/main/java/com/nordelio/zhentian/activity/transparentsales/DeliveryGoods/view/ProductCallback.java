/*
 * Reports a product query's outcome, tagging both success and failure with the list type and an
 * id.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view;

import mysql.com.Product;

public interface ProductCallback {

    /**
     * 查询成功
     */
    void onProductResult(int productListType, String productTypeId, Product productList);

    void onFailed(int productListType, String productId);
}
