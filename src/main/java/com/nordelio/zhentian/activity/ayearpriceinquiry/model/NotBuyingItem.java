/*
 * Holds one product name, set by the constructor and read back through getProductName by the
 * not-bought grid adapter.
 */
package com.nordelio.zhentian.activity.ayearpriceinquiry.model;

/**
 * A vegetable whose one-year prices are not bought yet.
 */
public class NotBuyingItem {
    String productName;

    public NotBuyingItem(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }
}
