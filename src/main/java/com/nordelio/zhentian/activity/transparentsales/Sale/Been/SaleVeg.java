/*
 * Holds a three-level record: a named group (base_name) with a list of Info entries, each carrying
 * order_sn, receive_time, the is_need_balance string and a list of Products. It has no logic, and
 * every value is stored and returned as given, lists included, so a caller that changes a returned
 * list changes this object's state. Fields are package-private, so code in this package can also
 * read and write them without the accessors.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Been;

import java.util.List;

/**
 * Every field starts null until set; nothing checks or copies what the setters receive.
 */
public class SaleVeg {
    String base_name;

    public String getBase_name() {
        return base_name;
    }

    public List<Info> getInfo() {
        return info;
    }

    public void setBase_name(String base_name) {
        this.base_name = base_name;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }

    /**
     * Null until setInfo is called, so code iterating getInfo must handle null.
     */
    List<Info> info;
    /**
     * Static nested, so instances can be made without a SaleVeg; nothing enforces one entry per
     * order_sn, and duplicates are kept as given.
     */
    public static class Info{
        String is_need_balance;
        String order_sn;

        public String getIs_need_balance() {
            return is_need_balance;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public List<Products> getProducts() {
            return products;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setIs_need_balance(String is_need_balance) {
            this.is_need_balance = is_need_balance;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setProducts(List<Products> products) {
            this.products = products;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        List<Products> products;
        String receive_time;
        /**
         * Repeats order_sn and receive_time from the enclosing Info as its own fields; nothing
         * keeps the two copies in step.
         */
        public static class Products{
            String con_product_id;

            public String getCon_product_id() {
                return con_product_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getReceive_time() {
                return receive_time;
            }

            /**
             * Remaining count and weight are kept as text, unlike scale, so any arithmetic needs
             * the caller to parse them first.
             */
            public String getRemain_number() {
                return remain_number;
            }

            public String getRemain_weight() {
                return remain_weight;
            }

            public double getScale() {
                return scale;
            }

            public String getSpec_id() {
                return spec_id;
            }

            public String getType() {
                return type;
            }

            public String getUnit() {
                return unit;
            }

            public void setCon_product_id(String con_product_id) {
                this.con_product_id = con_product_id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setReceive_time(String receive_time) {
                this.receive_time = receive_time;
            }

            public void setRemain_number(String remain_number) {
                this.remain_number = remain_number;
            }

            public void setRemain_weight(String remain_weight) {
                this.remain_weight = remain_weight;
            }

            public void setScale(double scale) {
                this.scale = scale;
            }

            public void setSpec_id(String spec_id) {
                this.spec_id = spec_id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            String order_sn;
            String product_id;
            String product_name;
            String receive_time;
            String remain_number;
            String remain_weight;
            /**
             * Primitive, so it reads 0.0 rather than null until set.
             */
            double scale;
            String spec_id;
            String type;
            String unit;
        }
    }
}
