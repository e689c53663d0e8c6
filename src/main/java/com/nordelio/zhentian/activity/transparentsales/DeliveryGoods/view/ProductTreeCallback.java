/*
 * Delivers products in three tiers as lists nested one level deeper per tier, and reports loaded
 * or error status with a message.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view;

import java.util.List;

import mysql.com.Product;

public interface ProductTreeCallback {

    void onProductsLoaded(List<Product> productsOne, List<List<Product>> productsTwo, List<List<List<Product>>> productsThree);

    void onStatusChanged(int loaded_status, int error_status, String error_message);

}
