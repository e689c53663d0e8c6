/*
 * Pairs a product name with a market name. The constructor fixes both, and
 * OneYearVegetablePriceQueryBuyAdapter reads them to fill one grid cell.
 */
package com.nordelio.zhentian.activity.ayearpriceinquiry.model;

/**
 * A bought vegetable and the market it was bought for.
 */
public class ProductMarketItem {
    String productName;
    String marketName;

    public ProductMarketItem(String productName, String marketName) {
        this.productName = productName;
        this.marketName = marketName;
    }

    public String getProductName() {
        return productName;
    }

    public String getMarketName() {
        return marketName;
    }
}
