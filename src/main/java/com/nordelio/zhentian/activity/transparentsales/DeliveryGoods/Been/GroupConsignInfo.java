/*
 * Holds the data of one consignment group: header values such as base, consignee, consignor,
 * driver, vehicle, money amounts, totals, times and status, all kept as strings, plus lists of
 * sent images, taken images and products. Every field has a plain getter and setter with no checks
 * or conversion, so numbers, times and flags stay as text. The nested ImgSend and ImgTake types
 * each carry a path and an id. Products carries per-product values and renders them as a
 * JSON-shaped string in toString.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been;

import java.util.List;

public class GroupConsignInfo {

    /**
     * Field names keep their snake_case spelling, and the accessors below carry the same spelling,
     * as in getBase_name.
     */
    String                      base_name;
    /**
     * The confirm_ totals sit beside total_number and total_weight as separate strings, and
     * nothing here compares or derives one from another.
     */
    String                      confirm_total_number;
    String                      confirm_total_weight;
    String                      consignee_id;
    String                      consignee_name;
    String                      consignor_id;
    String                      consignor_name;
    /**
     * Times are stored as text; any conversion, such as the numeric parse done for list rows,
     * happens in the code that reads them.
     */
    String                      create_time;
    String                      driver_name;
    String                      driver_phone;
    String                      driver_spare_phone;
    String                      freight;
    String                      group_id;
    /**
     * Kept as a raw string with no parsing, so callers decide what values count as a difference.
     */
    String                      is_difference;
    String                      license_plate;
    String                      market_name;
    String                      order_sn;
    String                      prepay;
    String                      receive_time;
    String                      stalls_name;
    /**
     * Status stays a string, so any comparison must be done against string values, not numbers.
     */
    String                      status;
    String                      to_pay;
    String                      total_number;
    String                      total_weight;
    /**
     * The three lists default to null until set, so readers must handle null as well as empty.
     */
    List<ImgSend>               img_send;
    List<ImgTake>               img_take;
    List<Products>              products;


    /**
     * Getters return fields as stored, with null for anything never set.
     */
    public String getBase_name() {
        return base_name;
    }

    public String getConfirm_total_number() {
        return confirm_total_number;
    }

    public String getConfirm_total_weight() {
        return confirm_total_weight;
    }

    public String getConsignee_id() {
        return consignee_id;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getConsignor_id() {
        return consignor_id;
    }

    public String getConsignor_name() {
        return consignor_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public String getDriver_spare_phone() {
        return driver_spare_phone;
    }

    public String getFreight() {
        return freight;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getIs_difference() {
        return is_difference;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public String getMarket_name() {
        return market_name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPrepay() {
        return prepay;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public String getStalls_name() {
        return stalls_name;
    }

    public String getStatus() {
        return status;
    }

    public String getTo_pay() {
        return to_pay;
    }

    public String getTotal_number() {
        return total_number;
    }

    public String getTotal_weight() {
        return total_weight;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<ImgSend> getImg_send() {
        return img_send;
    }

    public List<ImgTake> getImg_take() {
        return img_take;
    }

    public List<Products> getProducts() {
        return products;
    }

    /**
     * Setters assign the argument directly with no validation, so null, empty or malformed strings
     * are accepted.
     */
    public void setBase_name(String base_name) {
        this.base_name = base_name;
    }

    public void setConfirm_total_number(String confirm_total_number) {
        this.confirm_total_number = confirm_total_number;
    }

    public void setConfirm_total_weight(String confirm_total_weight) {
        this.confirm_total_weight = confirm_total_weight;
    }

    public void setConsignee_id(String consignee_id) {
        this.consignee_id = consignee_id;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public void setConsignor_id(String consignor_id) {
        this.consignor_id = consignor_id;
    }

    public void setConsignor_name(String consignor_name) {
        this.consignor_name = consignor_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public void setDriver_spare_phone(String driver_spare_phone) {
        this.driver_spare_phone = driver_spare_phone;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setIs_difference(String is_difference) {
        this.is_difference = is_difference;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPrepay(String prepay) {
        this.prepay = prepay;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public void setStalls_name(String stalls_name) {
        this.stalls_name = stalls_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTo_pay(String to_pay) {
        this.to_pay = to_pay;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public void setTotal_weight(String total_weight) {
        this.total_weight = total_weight;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits by the caller are seen
     * here.
     */
    public void setImg_send(List<ImgSend> img_send) {
        this.img_send = img_send;
    }

    public void setImg_take(List<ImgTake> img_take) {
        this.img_take = img_take;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }

    /**
     * Holds one sent image as a path and an id, both strings with no checks.
     */
    public static class ImgSend {
        String path;
        String id;

        public String getPath() {
            return path;
        }

        public String getId() {
            return id;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Has the same two fields as ImgSend but is a separate type, so the two lists cannot be
     * swapped for one another.
     */
    public static class ImgTake {
        String path;
        String id;

        public String getPath() {
            return path;
        }

        public String getId() {
            return id;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Holds one product line with counts, weights, identifiers and unit, all as strings.
     */
    public static class Products {
        String con_product_id;
        /**
         * dingzhong has accessors but is not written out by toString.
         */
        String dingzhong;
        /**
         * The confirm_ counts sit beside number and weight as separate strings, and nothing here
         * links one to another.
         */
        String confirm_number;
        String confirm_weight;
        String number;
        String product_class;
        String product_id;
        String product_name;
        String product_type;
        String spec_id;
        String type;
        String unit;
        String weight;

        public String getCon_product_id() {
            return con_product_id;
        }

        public String getDingzhong() {
            return dingzhong;
        }

        public String getConfirm_number() {
            return confirm_number;
        }

        public String getConfirm_weight() {
            return confirm_weight;
        }

        public String getNumber() {
            return number;
        }

        public String getProduct_class() {
            return product_class;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_type() {
            return product_type;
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

        public void setDingzhong(String dingzhong) {
            this.dingzhong = dingzhong;
        }

        public void setConfirm_number(String confirm_number) {
            this.confirm_number = confirm_number;
        }

        public void setConfirm_weight(String confirm_weight) {
            this.confirm_weight = confirm_weight;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setProduct_class(String product_class) {
            this.product_class = product_class;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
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

        /**
         * Builds a JSON-shaped object with twelve keys in a fixed order that differs from the
         * field order, with every value wrapped in double quotes.
         */
        @Override
        public String toString() {
            // Values are concatenated as they are, so a null field appears as the quoted text
            // "null"; for example, only con_product_id "7" set gives
            // {"con_product_id":"7","product_type":"null", ...,"unit":"null"}.
            return "{" +
                    "\"con_product_id\":" + "\"" + con_product_id + "\"" + "," +
                    "\"product_type\":" + "\"" + product_type + "\"" + "," +
                    "\"product_class\":" + "\"" + product_class + "\"" + "," +
                    "\"product_id\":" + "\"" + product_id + "\"" + "," +
                    "\"product_name\":" + "\"" + product_name + "\"" + "," +
                    "\"number\":" + "\"" + number + "\"" + "," +
                    "\"weight\":" + "\"" + weight + "\"" + "," +
                    "\"confirm_number\":" + "\"" + confirm_number + "\"" + "," +
                    "\"confirm_weight\":" + "\"" + confirm_weight + "\"" + "," +
                    "\"type\":" + "\"" + type + "\"" + "," +
                    "\"spec_id\":" + "\"" + spec_id + "\"" + "," +
                    "\"unit\":" + "\"" + unit + "\"" +
                    "}";
        }
    }
}
