/*
 * Holds one product's sales report as Gson builds it from the "data" part of a sales response in
 * ProductSalesDetailsLoader. The outer fields carry the product's totals and `sale_info` carries
 * the per-date breakdown. Gson fills fields by name, so the snake_case field names must match the
 * JSON keys. Every figure is kept as a String, so any maths needs the caller to parse it.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Been;

import java.util.List;

public class ProductSalesReportOfListBeen {

    String spec_id;
    String product_name;
    String sale_number;
    String sale_weight;
    String sale_money;
    String ave_money;
    /**
     * Stays null when the response has no `sale_info` key, because Gson leaves absent fields at
     * their default; callers should check before looping.
     */
    List<SaleInfo> sale_info;

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getSale_number() {
        return sale_number;
    }

    public void setSale_number(String sale_number) {
        this.sale_number = sale_number;
    }

    public String getSale_weight() {
        return sale_weight;
    }

    public void setSale_weight(String sale_weight) {
        this.sale_weight = sale_weight;
    }

    public String getSale_money() {
        return sale_money;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public String getAve_money() {
        return ave_money;
    }

    public void setAve_money(String ave_money) {
        this.ave_money = ave_money;
    }

    public List<SaleInfo> getSale_info() {
        return sale_info;
    }

    public void setSale_info(List<SaleInfo> sale_info) {
        this.sale_info = sale_info;
    }

    /**
     * One row of the breakdown, keyed by `sale_date`. It is static so Gson can create it without
     * an outer instance.
     */
    public static class SaleInfo {

        String sale_date;
        String number;
        String weight;
        String total_money;
        String ave_money;

        public String getSale_date() {
            return sale_date;
        }

        public void setSale_date(String sale_date) {
            this.sale_date = sale_date;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getAve_money() {
            return ave_money;
        }

        public void setAve_money(String ave_money) {
            this.ave_money = ave_money;
        }
    }
}
