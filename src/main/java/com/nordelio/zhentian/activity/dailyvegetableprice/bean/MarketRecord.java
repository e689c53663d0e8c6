package com.nordelio.zhentian.activity.dailyvegetableprice.bean;


/**
 * Fields are public with no getters. The no-arg constructor leaves all four null.
 */
public class MarketRecord {
    public String serialNumber;
    public String name;
    public String type;
    public String time;

    public MarketRecord(){}

    public MarketRecord(String serialNumber,String name,String type,String time){
        this.serialNumber = serialNumber;
        this.name = name;
        this.type = type;
        this.time = time;
    }
}
