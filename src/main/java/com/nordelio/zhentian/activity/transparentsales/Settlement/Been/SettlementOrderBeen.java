/*
 * Carries one settlement order as Gson parses it from a response's data object: header details,
 * totals, the fee breakdown and a list of product lines. ClearingBillPresenter reads sale_type and
 * the fee getters from it to build a fee submission, sending admission and unloading fees when
 * sale_type is "1" and the sell service fee otherwise. Because both the order and Products are
 * Serializable, a whole order, product list included, can be written by Java serialization.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement.Been;

import java.io.Serializable;
import java.util.List;

public class SettlementOrderBeen implements Serializable {

    /**
     * The fee fields are private and reach other code only through their accessors, while the
     * remaining fields are also open to the rest of the package.
     */
    private String admission_fee;
    String base_name;
    String consignor_name;
    String create_time;
    private String freight_fee;
    String market_name;
    private String other_fee;
    /**
     * Gson fills this with an ArrayList, which is serializable; a list passed to setProducts must
     * also be serializable, with serializable elements, or serializing the order throws
     * NotSerializableException.
     */
    List<SettlementOrderBeen.Products> products;
    /**
     * Compared as text against "1" when fees are submitted; any other value, null included,
     * selects the sell-service-fee branch.
     */
    String sale_type;
    private String sell_service_fee;
    String stalls_name;
    private String total_fee;
    /**
     * All money, count and weight values are kept as strings exactly as received, so any
     * arithmetic must parse them first.
     */
    String total_money;
    String total_number;
    String total_weight;
    private String unloading_fee;

    public String getAdmission_fee() {
        return admission_fee;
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

    public String getFreight_fee() {
        return freight_fee;
    }

    public String getMarket_name() {
        return market_name;
    }

    public String getOther_fee() {
        return other_fee;
    }

    public List<SettlementOrderBeen.Products> getProducts() {
        return products;
    }

    public String getSale_type() {
        return sale_type;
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

    public void setBase_name(String base_name) {
        this.base_name = base_name;
    }

    public void setConsignor_name(String consignor_name) {
        this.consignor_name = consignor_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFreight_fee(String freight_fee) {
        this.freight_fee = freight_fee;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public void setOther_fee(String other_fee) {
        this.other_fee = other_fee;
    }

    public void setProducts(List<SettlementOrderBeen.Products> products) {
        this.products = products;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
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
     * One product line of the order; it implements Serializable because serializing the enclosing
     * order walks into the products list.
     */
    public static class Products implements Serializable {

        String number;
        String product_name;
        String spec_id;
        String total_money;
        /**
         * Like the order totals, the per-line weight and money are unparsed strings.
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
