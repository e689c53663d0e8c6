/*
 * Holds one purchased-item record as six plain String fields, each with a getter and setter.
 * Nothing is parsed or checked, so the order number, times, ware name and category are stored
 * exactly as given, and any field never set reads as null.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.Been;

public class PurchasedItemsBeen {

    String order_number;
    String create_time;
    String wares_name;
    String category;
    /**
     * begin_time and end_time are both kept as text, so no order between them is enforced. A
     * caller comparing them must parse them first.
     */
    String begin_time;
    String end_time;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getWares_name() {
        return wares_name;
    }

    public void setWares_name(String wares_name) {
        this.wares_name = wares_name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
