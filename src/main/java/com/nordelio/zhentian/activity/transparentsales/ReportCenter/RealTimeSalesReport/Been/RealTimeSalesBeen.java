/*
 * Holds one real-time sales report: sold and remaining count and weight totals, a group name, a
 * list of per-product stock rows and a list of individual sale records. Every value, including
 * counts, weights, prices and times, is kept as a String, so consumers show it directly or parse
 * it themselves. StockData and SaleData are the element types taken by the stock table adapter and
 * the sales record adapter. The getters return the stored list references, so changes made through
 * them change this object.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.Been;

import java.util.List;

public class RealTimeSalesBeen {
    /**
     * Report-wide totals held as strings. Nothing here keeps them consistent with the per-row
     * values in stock_data.
     */
    String all_sale_number;
    String all_sale_weight;
    String all_remain_number;
    String all_remain_weight;
    String group_name;

    /**
     * Both lists are null until set, since nothing here initializes them. Callers must check
     * before iterating.
     */
    List<StockData> stock_data;
    List<SaleData> sale_data;

    public String getAll_remain_number() {
        return all_remain_number;
    }

    public String getAll_remain_weight() {
        return all_remain_weight;
    }

    public String getAll_sale_number() {
        return all_sale_number;
    }

    public String getAll_sale_weight() {
        return all_sale_weight;
    }

    public String getGroup_name() {
        return group_name;
    }

    public List<SaleData> getSale_data() {
        return sale_data;
    }

    public List<StockData> getStock_data() {
        return stock_data;
    }

    public void setAll_remain_number(String all_remain_number) {
        this.all_remain_number = all_remain_number;
    }

    public void setAll_remain_weight(String all_remain_weight) {
        this.all_remain_weight = all_remain_weight;
    }

    public void setAll_sale_number(String all_sale_number) {
        this.all_sale_number = all_sale_number;
    }

    public void setAll_sale_weight(String all_sale_weight) {
        this.all_sale_weight = all_sale_weight;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setSale_data(List<SaleData> sale_data) {
        this.sale_data = sale_data;
    }

    public void setStock_data(List<StockData> stock_data) {
        this.stock_data = stock_data;
    }

    /**
     * One product row of the stock table, with sold and remaining figures kept as display strings.
     */
    public static class StockData {
        String product_name;
        String sale_number;
        String sale_weight;
        String remain_number;
        String remain_weight;
        /**
         * Code string that the stock adapter maps to a bracketed label for "0" to "6". Any other
         * value is shown with no label, and null makes the adapter's switch throw.
         */
        String spec_id;

        public String getProduct_name() {
            return product_name;
        }

        public String getRemain_number() {
            return remain_number;
        }

        public String getRemain_weight() {
            return remain_weight;
        }

        public String getSale_number() {
            return sale_number;
        }

        public String getSale_weight() {
            return sale_weight;
        }

        public String getSpec_id() {
            return spec_id;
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

        public void setSale_number(String sale_number) {
            this.sale_number = sale_number;
        }

        public void setSale_weight(String sale_weight) {
            this.sale_weight = sale_weight;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }
    }

    /**
     * One sale record. The list adapter reads create_time, customer_name and total_price; sale_sn
     * is stored but not shown there.
     */
    public static class SaleData {
        String sale_sn;
        String total_price;
        String customer_name;
        /**
         * Kept as a string and passed to DateUtils by the list adapter for display.
         */
        String create_time;

        public String getCreate_time() {
            return create_time;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getSale_sn() {
            return sale_sn;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public void setSale_sn(String sale_sn) {
            this.sale_sn = sale_sn;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }
}
