/*
 * Holds the data object of a detail reply: totals for one base and the per-product rows under it.
 * BaseSalesListRequester fills it with Gson, which matches these field names to the JSON keys.
 * Every value is kept as a String and returned as received, with no parsing or checks.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.Been;

import java.util.List;

/**
 * 透明销售->系统详情
 */

public class BaseSalesListBeen {
    /**
     * Names must match the JSON keys exactly, since Gson maps by field name; a key absent from the
     * reply leaves its field null.
     */
    String base_name;
    String consign_number;
    String consign_product_number;
    /**
     * Money, count and weight totals stay text, so number formatting is whatever the server sent.
     */
    String sale_money;
    String sale_number;
    String sale_weight;
    /**
     * Rows shown by BaseSalesListBeenAdapter, one per product.
     */
    List<BaseSaleInfo> base_sale_info;

    public String getBase_name() {
        return base_name;
    }

    /**
     * Returns the stored list reference itself, so changes made by a caller show up in this
     * object.
     */
    public List<BaseSaleInfo> getBase_sale_info() {
        return base_sale_info;
    }

    public String getConsign_number() {
        return consign_number;
    }

    public String getConsign_product_number() {
        return consign_product_number;
    }

    public String getSale_money() {
        return sale_money;
    }

    public String getSale_number() {
        return sale_number;
    }

    public String getSale_weight() {
        return sale_weight;
    }

    public void setBase_name(String base_name) {
        this.base_name = base_name;
    }

    public void setBase_sale_info(List<BaseSaleInfo> base_sale_info) {
        this.base_sale_info = base_sale_info;
    }

    public void setConsign_number(String consign_number) {
        this.consign_number = consign_number;
    }

    public void setConsign_product_number(String consign_product_number) {
        this.consign_product_number = consign_product_number;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public void setSale_number(String sale_number) {
        this.sale_number = sale_number;
    }

    public void setSale_weight(String sale_weight) {
        this.sale_weight = sale_weight;
    }

    /**
     * Static nested, so an instance can be created without an outer BaseSalesListBeen object.
     */
    public static class BaseSaleInfo {
        /**
         * Shown as the average price column of a row.
         */
        String ave_money;
        String number;
        String product_name;
        /**
         * Spec code that BaseSalesListBeenAdapter turns into a bracketed label in front of the
         * product name.
         */
        String spec_id;
        String total_money;
        String weight;

        public String getAve_money() {
            return ave_money;
        }

        public String getNumber() {
            return number;
        }

        public String getProduct_name() {
            return product_name;
        }

        /**
         * May be null if the reply lacks spec_id, and the adapter's switch on it needs a non-null
         * value.
         */
        public String getSpec_id() {
            return spec_id;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getWeight() {
            return weight;
        }

        public void setAve_money(String ave_money) {
            this.ave_money = ave_money;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
