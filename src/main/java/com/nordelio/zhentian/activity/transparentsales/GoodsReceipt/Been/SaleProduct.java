/*
 * Holds an order's header fields and its product rows as plain strings, with quantities, weights
 * and charges kept as text rather than numbers. The outer class exposes no accessors, so its
 * fields are reached only from the same package or by reflection. The nested row type offers a
 * getter and setter for every field, and its toString writes the row out as JSON object text whose
 * key order follows the template above it.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Been;

import java.util.List;

public class SaleProduct {

    String order_sn;
    String base_name;
    String model;
    /**
     * Each entry is one product row; the list stays null until something assigns it.
     */
    List<ProductsDitail> products;

    /**
     * One product line of the order; every field is a string and may be null.
     */
    public static class ProductsDitail {

        String product_id;
        String type;
        String spec_id;
        String con_product_id;
        String product_name;
        String remain_number;
        String remain_weight;
        String number_charge;
        String weigh_charge;
        String unit;

        public String getProduct_id() {
            return product_id;
        }

        public String getType() {
            return type;
        }

        public String getSpec_id() {
            return spec_id;
        }

        public String getCon_product_id() {
            return con_product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getRemain_number() {
            return remain_number;
        }

        public String getRemain_weight() {
            return remain_weight;
        }

        public String getNumber_charge() {
            return number_charge;
        }

        public String getWeigh_charge() {
            return weigh_charge;
        }

        public String getUnit() {
            return unit;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }

        public void setCon_product_id(String con_product_id) {
            this.con_product_id = con_product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setRemain_number(String remain_number) {
            this.remain_number = remain_number;
        }

        public void setRemain_weight(String remain_weight) {
            this.remain_weight = remain_weight;
        }

        public void setNumber_charge(String number_charge) {
            this.number_charge = number_charge;
        }

        public void setWeigh_charge(String weigh_charge) {
            this.weigh_charge = weigh_charge;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * {"con_product_id":"","product_id":"","spec_id":"","type":"","unit":"","product_name":"","remain_number":"","remain_weight":"","number_charge":"", "weigh_charge":""}
         */

        @Override
        public String toString() {
            // Values are inserted as-is, without escaping, and a null field becomes the text null
            // inside quotes: a null unit gives "unit":"null". The space after the comma before
            // weigh_charge is still valid JSON.
            return "{" +
                    "\"con_product_id\":\"" + con_product_id + '\"' +
                    ",\"product_id\":\"" + product_id + '\"' +
                    ",\"spec_id\":\"" + spec_id + '\"' +
                    ",\"type\":\"" + type + '\"' +
                    ",\"unit\":\"" + unit + '\"' +
                    ",\"product_name\":\"" + product_name + '\"' +
                    ",\"remain_number\":\"" + remain_number + '\"' +
                    ",\"remain_weight\":\"" + remain_weight + '\"' +
                    ",\"number_charge\":\"" + number_charge + '\"' +
                    ", \"weigh_charge\":\"" + weigh_charge + '\"' +
                    '}';
        }
    }

}
