/*
 * Holds a base sales summary as strings: the collected quantity and weight, the count of bases
 * sold to, the sales quantity, weight and total amount. It also holds a list of per-base entries,
 * each naming a base and its total price. Nothing is parsed or checked, so a value left unset
 * stays null and any arithmetic needs parsing first. The adapter shows the name and price exactly
 * as stored.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.Been;

import java.util.List;

public class BaseSalesSummaryBeen {
    /**
     * 集货数量
     */
    String receive_number;

    /**
     * 集货重量
     */
    String receive_weight;

    /**
     * 销售的基地数
     */
    String base_number;

    /**
     * 销售的基地列表
     */
    List<BaseSale> base_sale;

    /**
     * 销售量
     */
    String sale_number;

    /**
     * 销售重量
     */
    String sale_weight;

    /**
     * 销售总金额
     */
    String sale_money;

    public String getBase_number() {
        return base_number;
    }

    /**
     * Returns the held list reference itself, so changes made through it show up here; the result
     * is null until set.
     */
    public List<BaseSale> getBase_sale() {
        return base_sale;
    }

    public String getReceive_number() {
        return receive_number;
    }

    public String getReceive_weight() {
        return receive_weight;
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

    public void setBase_number(String base_number) {
        this.base_number = base_number;
    }

    public void setBase_sale(List<BaseSale> base_sale) {
        this.base_sale = base_sale;
    }

    public void setReceive_number(String receive_number) {
        this.receive_number = receive_number;
    }

    public void setReceive_weight(String receive_weight) {
        this.receive_weight = receive_weight;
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
     * BaseSale is an inner, non-static class, so every instance is tied to an enclosing summary
     * object.
     */
    public class BaseSale {
        /**
         * 基地名称
         */
        String group_name;

        /**
         * 总金额
         */
        String total_price;

        public String getGroup_name() {
            return group_name;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }

}
