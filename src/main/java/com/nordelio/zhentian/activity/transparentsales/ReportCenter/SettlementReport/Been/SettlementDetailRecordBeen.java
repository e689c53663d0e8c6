/*
 * Holds a settlement detail report: summary counts and totals as Strings, plus a list of balance
 * entries. Each field has a plain getter and setter that store and return the value unchanged. The
 * settlement detail adapter shows one numbered row per BalanceList entry, reading its name, fee
 * and receive time.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Been;

import java.util.List;

/**
 * 销售结算--结算明细
 */
public class SettlementDetailRecordBeen {

    String base_number;                                 // 客商数量
    /**
     * The adapter reads entries from this list by list position; it is null until set.
     */
    List<BalanceList> balance_list;                     // 客商列表
    String consign_product_number;                      // 交货件数
    String receive_number;                              // 收货件数
    String receive_weight;                              // 收货斤数
    String total_balance_fee;                           // 结算总额

    /**
     * Returns the stored list itself, so changes made by the caller affect this report.
     */
    public List<BalanceList> getBalance_list() {
        return balance_list;
    }

    public String getBase_number() {
        return base_number;
    }

    public String getConsign_product_number() {
        return consign_product_number;
    }

    public String getReceive_number() {
        return receive_number;
    }

    public String getReceive_weight() {
        return receive_weight;
    }

    public String getTotal_balance_fee() {
        return total_balance_fee;
    }

    public void setBalance_list(List<BalanceList> balance_list) {
        this.balance_list = balance_list;
    }

    public void setBase_number(String base_number) {
        this.base_number = base_number;
    }

    public void setConsign_product_number(String consign_product_number) {
        this.consign_product_number = consign_product_number;
    }

    public void setReceive_number(String receive_number) {
        this.receive_number = receive_number;
    }

    public void setReceive_weight(String receive_weight) {
        this.receive_weight = receive_weight;
    }

    public void setTotal_balance_fee(String total_balance_fee) {
        this.total_balance_fee = total_balance_fee;
    }

    /**
     * One balance entry of the report. Being static, it can be created without an enclosing report
     * instance.
     */
    public static class BalanceList {

        /**
         * Shown as-is in the row's total money column.
         */
        String balance_fee;                             // 客户应付
        String base_name;                               // 客商名字
        String order_sn;                                // 单据编号
        /**
         * Expected to hold seconds as digits, because the adapter appends "000" to get
         * milliseconds before formatting.
         */
        String receive_time;                            // 受理时间

        public String getBalance_fee() {
            return balance_fee;
        }

        public String getBase_name() {
            return base_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setBalance_fee(String balance_fee) {
            this.balance_fee = balance_fee;
        }

        public void setBase_name(String base_name) {
            this.base_name = base_name;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }
    }
}
