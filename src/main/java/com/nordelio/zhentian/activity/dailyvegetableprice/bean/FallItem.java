/*
 * Holds a falling-price row set once by the constructor. The image string is stored but has no
 * getter, so only same-package code can read it.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice.bean;

/**
 * A falling-price row: picture, vegetable name and price change (display string such as "15.36%").
 */
public class FallItem {
    String image;
    String name;
    String priceChange;

    public FallItem(String image, String name, String priceChange) {
        this.image = image;
        this.name = name;
        this.priceChange = priceChange;
    }

    public String getName() {
        return name;
    }

    public String getPriceChange() {
        return priceChange;
    }
}
