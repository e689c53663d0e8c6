/*
 * Keeps the three strings given to the constructor and returns them unchanged.
 * AyearPriceInquiryAdapter shows serialNumber, marketName and dataRange in that order, and since
 * all three are text, nothing here parses or formats them.
 */
package com.nordelio.zhentian.activity.ayearpriceinquiry.model;

/**
 * A market whose one-year prices can be queried: market code, market name and the period the
 * data covers.
 */
public class YearPriceItem {
    String serialNumber;
    String marketName;
    String dataRange;

    public YearPriceItem(String serialNumber, String marketName, String dataRange) {
        this.serialNumber = serialNumber;
        this.marketName = marketName;
        this.dataRange = dataRange;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getDataRange() {
        return dataRange;
    }
}
