/*
 * Holds one clearing bill as plain String fields plus its list of product lines, with one getter
 * and one setter per field. Every amount, count, weight and date stays a String, so callers format
 * or parse it themselves. The clearing bill adapter puts product fields into TextViews as they
 * are. Fields have no initializers, so each one reads null until its setter runs. Accessor names
 * keep the snake-case field names, for example getTotal_money for total_money.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Been;

import java.util.List;

/**
 * 清算单
 */
public class ClearingBillReportBeen {

    /**
     * Fields are package-private, so classes in this package can read them directly as well as
     * through the getters.
     */
    String admission_fee;               // 进场费
    String balance_fee;                 // 结算应付
    String balance_name;                // 结款人
    String balance_time;                // 结款日期
    String base_name;                   // 客商代码
    String consignor_name;              // 委托商
    String create_time;                 // 打印日期
    String market_name;                 // 销售市场
    String other_fee;                   // 其他
    String pay_freight;                 // 付运费
    String sell_service_fee;            // 销售服务费
    String stalls_name;                 // 档口
    String total_fee;                   // 扣费合计
    String total_money;                 // 委托销售合计
    String total_number;                // 总件数
    String total_weight;                // 总斤数
    String unloading_fee;               // 卸货费

    /**
     * Product lines of the bill; the clearing bill adapter shows one row per entry, in list order.
     */
    List<Products> products;

    public String getAdmission_fee() {
        return admission_fee;
    }

    public String getBalance_fee() {
        return balance_fee;
    }

    public String getBalance_name() {
        return balance_name;
    }

    public String getBalance_time() {
        return balance_time;
    }

    public String getBase_name() {
        return base_name;
    }

    public String getConsignor_name() {
        return consignor_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getMarket_name() {
        return market_name;
    }

    public String getOther_fee() {
        return other_fee;
    }

    public String getPay_freight() {
        return pay_freight;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this bill.
     */
    public List<Products> getProducts() {
        return products;
    }

    public String getSell_service_fee() {
        return sell_service_fee;
    }

    public String getStalls_name() {
        return stalls_name;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getTotal_number() {
        return total_number;
    }

    public String getTotal_weight() {
        return total_weight;
    }

    public String getUnloading_fee() {
        return unloading_fee;
    }

    public void setAdmission_fee(String admission_fee) {
        this.admission_fee = admission_fee;
    }

    public void setBalance_fee(String balance_fee) {
        this.balance_fee = balance_fee;
    }

    public void setBalance_name(String balance_name) {
        this.balance_name = balance_name;
    }

    public void setBalance_time(String balance_time) {
        this.balance_time = balance_time;
    }

    public void setBase_name(String base_name) {
        this.base_name = base_name;
    }

    public void setConsignor_name(String consignor_name) {
        this.consignor_name = consignor_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public void setOther_fee(String other_fee) {
        this.other_fee = other_fee;
    }

    public void setPay_freight(String pay_freight) {
        this.pay_freight = pay_freight;
    }

    /**
     * Stores the reference as given; a later change to the caller's list also changes this bill.
     */
    public void setProducts(List<Products> products) {
        this.products = products;
    }

    public void setSell_service_fee(String sell_service_fee) {
        this.sell_service_fee = sell_service_fee;
    }

    public void setStalls_name(String stalls_name) {
        this.stalls_name = stalls_name;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public void setTotal_weight(String total_weight) {
        this.total_weight = total_weight;
    }

    public void setUnloading_fee(String unloading_fee) {
        this.unloading_fee = unloading_fee;
    }

    /**
     * One product line of a bill. Being static, it can be created without an enclosing
     * ClearingBillReportBeen instance.
     */
    public static class Products {

        /**
         * Shown as-is in the row's number column.
         */
        String number;
        String product_name;
        /**
         * Read by the adapter as a string key, "0" to "6", that picks a bracketed prefix for the
         * product name; any other value gives no prefix, and null is not accepted there.
         */
        String spec_id;
        /**
         * Shown as-is in the row's money column; it belongs to this line, separate from the
         * bill-level total_money field.
         */
        String total_money;
        /**
         * Shown as-is in the row's weight column.
         */
        String weight;

        public String getNumber() {
            return number;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSpec_id() {
            return spec_id;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getWeight() {
            return weight;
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
