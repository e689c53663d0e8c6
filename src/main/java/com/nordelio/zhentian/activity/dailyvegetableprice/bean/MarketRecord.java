package com.nordelio.zhentian.activity.dailyvegetableprice.bean;


/**
 * Fields are package-private with no getters. The no-arg constructor leaves all four null.
 */
public class MarketRecord {
    String serialNumber;
    String name;
    String type;
    String time;

    public MarketRecord(){}

    public MarketRecord(String serialNumber,String name,String type,String time){
        this.serialNumber = serialNumber;
        this.name = name;
        this.type = type;
        this.time = time;
    }
}
