/*
 * Holds one product sales report as Gson builds it from the "data" object of the sale-sum reply.
 * The report has totals for money, count and weight sold, the count and weight still in stock, and
 * a list of per-product rows. Every value is a String, so numbers arrive as text and must be
 * parsed before any arithmetic. Gson matches JSON keys to field names by default, so renaming a
 * field here silently leaves it null after parsing.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.Been;

import java.util.List;

public class ProductSalesReportBeen {

    String product_number;
    String sale_money;
    String sale_number;
    String sale_weight;
    String stock_number;
    String stock_weight;
    /**
     * Stays null when the reply has no "products" key, because Gson leaves missing fields
     * untouched, so callers should check it before iterating.
     */
    List<Products> products;

    public String getProduct_number() {
        return product_number;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    public String getSale_money() {
        return sale_money;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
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

    public String getStock_number() {
        return stock_number;
    }

    public void setStock_number(String stock_number) {
        this.stock_number = stock_number;
    }

    public String getStock_weight() {
        return stock_weight;
    }

    public void setStock_weight(String stock_weight) {
        this.stock_weight = stock_weight;
    }

    public List<Products> getProducts() {
        return products;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }

    /**
     * One row per product. It must stay static so Gson can create it without an enclosing report
     * instance; its field names must also match the JSON keys of each array element.
     */
    public static class Products {

        String number;
        String product_name;
        String spec_id;
        String total_money;
        String weight;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
