/*
 * Holds one product line of a sales bill, with every amount kept as text, and renders it as JSON
 * strings by concatenation. toString writes the twelve identity and pricing fields, while
 * toStringSend writes only six of them. The totals, weights, money fields and id set through the
 * extra accessors therefore never leave the object through either method. total_money starts as
 * "0.00" unless the long constructor or setTotal_money replaces it.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Been;

public class SalesBillingProduct {
    private String con_product_id;
    private String product_id;
    private String product_name;
    private String number;
    private String weight;
    private String price;
    private String fee;
    private String spec_id;
    private String type;
    private String unit;
    private String guige;
    private String order_sn;
    /**
     * The no-argument and twelve-argument constructors keep this default, so a fresh line reads a
     * zero total rather than null.
     */
    private String total_money="0.00";
    private String singleWeight;
    private String totalWeight;
    private String singleMoney;



    /**
     * Leaves every field null except total_money; fields are filled afterwards through setters.
     */
    public SalesBillingProduct(){
    }

    /**
     * Sets the twelve fields that toString writes; totals, weights, money fields, netWeight and id
     * stay null.
     */
    public SalesBillingProduct(String con_product_id, String product_id, String product_name, String number, String weight, String price, String fee, String spec_id, String type, String unit, String guige, String order_sn) {
        this.con_product_id = con_product_id;
        this.product_id = product_id;
        this.product_name = product_name;
        this.number = number;
        this.weight = weight;
        this.price = price;
        this.fee = fee;
        this.spec_id = spec_id;
        this.type = type;
        this.unit = unit;
        this.guige = guige;
        this.order_sn = order_sn;
    }

    /**
     * Also sets id and the derived fields; passing null for total_money replaces the "0.00"
     * default with null. netWeight is not among its parameters and stays null until setNetWeight.
     */
    public SalesBillingProduct(String con_product_id, String product_id, String product_name, String number, String weight, String price, String fee, String spec_id, String type, String unit, String guige, String order_sn, String total_money, String singleWeight, String totalWeight, String singleMoney, String weightMoney, String otherFee, Long id) {
        this.con_product_id = con_product_id;
        this.product_id = product_id;
        this.product_name = product_name;
        this.number = number;
        this.weight = weight;
        this.price = price;
        this.fee = fee;
        this.spec_id = spec_id;
        this.type = type;
        this.unit = unit;
        this.guige = guige;
        this.order_sn = order_sn;
        this.total_money = total_money;
        this.singleWeight = singleWeight;
        this.totalWeight = totalWeight;
        this.singleMoney = singleMoney;
        this.weightMoney = weightMoney;
        this.otherFee = otherFee;
        this.id = id;
    }

    /**
     * Declared after the constructors but behave like the fields above; netWeight is the only one
     * that no constructor sets.
     */
    private String weightMoney;
    private String netWeight;
    private String otherFee;
    /**
     * Boxed, so it can be null; only the long constructor and setId set it.
     */
    private Long id;




    /**
     * 全部商品字段的 JSON 文本
     */
    @Override
    public String toString() {
        // Each value goes between quotes exactly as stored, so a null field comes out as the
        // quoted text null and numbers come out as strings; for example, a price of "12.5" yields
        // "price":"12.5".
        return "{" +
                "\"con_product_id\":\"" + con_product_id + '\"' +
                ",\"product_id\":\"" + product_id + '\"' +
                ",\"product_name\":\"" + product_name + '\"' +
                ",\"number\":\"" + number + '\"' +
                ",\"weight\":\"" + weight + '\"' +
                ",\"price\":\"" + price + '\"' +
                ",\"fee\":\"" + fee + '\"' +
                ",\"spec_id\":\"" + spec_id + '\"' +
                ",\"type\":\"" + type + '\"' +
                ",\"unit\":\"" + unit + '\"' +
                ",\"guige\":\"" + guige + '\"' +
                ",\"order_sn\":\"" + order_sn+ '\"'
                +

                '}';
    }

    /**
     * 发送用的 JSON 文本，只含部分字段
     */
    public String toStringSend() {
        // Same quoting as toString; the keys appear in this order, and product_id, spec_id, type,
        // unit, guige and order_sn are left out.
        return "{" +
                "\"con_product_id\":\"" + con_product_id + '\"' +
                ",\"product_name\":\"" + product_name + '\"' +
                ",\"number\":\"" + number + '\"' +
                ",\"weight\":\"" + weight + '\"' +
                ",\"price\":\"" + price + '\"' +
                ",\"fee\":\"" + fee + '\"' +

                '}';
    }

    public String getNetWeight() {
        return netWeight;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getSingleWeight() {
        return singleWeight;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getWeightMoney() {
        return weightMoney;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public String getSingleMoney() {
        return singleMoney;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    /**
     * Overwrites the "0.00" default; nothing here derives it from number, price or weight, since
     * each is set independently.
     */
    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setSingleWeight(String singleWeight) {
        this.singleWeight = singleWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setWeightMoney(String weightMoney) {
        this.weightMoney = weightMoney;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public void setSingleMoney(String singleMoney) {
        this.singleMoney = singleMoney;
    }

    public String getCon_product_id() {
        return con_product_id;
    }

    public String getFee() {
        return fee;
    }

    public String getGuige() {
        return guige;
    }

    /**
     * Returns null for any line built without the long constructor and never given setId.
     */
    public Long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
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

    public String getWeight() {
        return weight;
    }

    public void setCon_product_id(String con_product_id) {
        this.con_product_id = con_product_id;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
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

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
