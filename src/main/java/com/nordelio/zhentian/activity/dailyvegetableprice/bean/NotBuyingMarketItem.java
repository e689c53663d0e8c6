package com.nordelio.zhentian.activity.dailyvegetableprice.bean;

/**
 * A market not yet bought: serial number, market name and price mode.
 */
public class NotBuyingMarketItem {
    public String serialNumber;
    public String name;
    public String type;

    public NotBuyingMarketItem(String serialNumber, String name, String type) {
        this.serialNumber = serialNumber;
        this.name = name;
        this.type = type;
    }
}
