/*
 * Holds the settlement summary that Gson fills from a response's data object, with totals kept as
 * strings and one SaleList entry per sale order. Field names use the JSON keys' underscored
 * spelling because Gson matches keys to field names by default; renaming a field without an
 * annotation leaves it null after parsing.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement.Been;

import java.util.List;

public class SettlementBeen {

    /**
     * Counts, weights and totals stay as the server's text; nothing here parses or checks them as
     * numbers.
     */
    String base_number;
    String receive_number;
    String receive_weight;
    String sale_number;
    String sale_weight;
    String total_sale;
    /**
     * Gson builds this as an ArrayList of SaleList; it stays null when the key is absent, so
     * callers must check before iterating.
     */
    List<SettlementBeen.SaleList> sale_list;

    public String getBase_number() {
        return base_number;
    }

    public String getReceive_number() {
        return receive_number;
    }

    public String getReceive_weight() {
        return receive_weight;
    }

    public List<SettlementBeen.SaleList> getSale_list() {
        return sale_list;
    }

    public String getSale_number() {
        return sale_number;
    }

    public String getSale_weight() {
        return sale_weight;
    }

    public String getTotal_sale() {
        return total_sale;
    }

    public void setBase_number(String base_number) {
        this.base_number = base_number;
    }

    public void setReceive_number(String receive_number) {
        this.receive_number = receive_number;
    }

    public void setReceive_weight(String receive_weight) {
        this.receive_weight = receive_weight;
    }

    public void setSale_list(List<SettlementBeen.SaleList> sale_list) {
        this.sale_list = sale_list;
    }

    public void setSale_number(String sale_number) {
        this.sale_number = sale_number;
    }

    public void setSale_weight(String sale_weight) {
        this.sale_weight = sale_weight;
    }

    public void setTotal_sale(String total_sale) {
        this.total_sale = total_sale;
    }

    /**
     * One sale row within the summary; its order_sn is the same kind of key the order presenters
     * send as order_sn to load a single settlement order.
     */
    public static class SaleList {

        String base_name;
        String order_sn;
        String receive_date;
        String sales_amount;
        public String getBase_name() {
            return base_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getReceive_date() {
            return receive_date;
        }

        public String getSales_amount() {
            return sales_amount;
        }

        public void setBase_name(String base_name) {
            this.base_name = base_name;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setReceive_date(String receive_date) {
            this.receive_date = receive_date;
        }

        public void setSales_amount(String sales_amount) {
            this.sales_amount = sales_amount;
        }
    }
}
