/*
 * Plain data holder for one row of a buyer's sales detail: product name, spec id, weight, number,
 * average money and total money, each kept as a String. The interactor builds one instance per
 * element of the response "list" array with Gson and passes the finished rows to the view.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Been;

/**
 *  采购汇总表单条数据
 */
public class BuyerSSalesDetailBeenList {

    /**
     * Field names keep the JSON key spelling, underscores included, because Gson fills fields by
     * name; renaming one leaves it null after parsing.
     */
    String product_name;
    String spec_id;
    String weight;
    String number;
    String ave_money;
    String total_money;

    public String getAve_money() {
        return ave_money;
    }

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
