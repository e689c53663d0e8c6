/*
 * Holds one day's receiving-report payload as Gson builds it from the "data" text in
 * EverdayRequester: four summary values kept as strings, plus a list of per-receipt rows. Gson
 * matches JSON keys to these field names exactly, so renaming a field leaves it null after
 * parsing.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Been;

import java.util.List;

public class ReceiviingDetailReportEverdayBeen {
    String consign_product_number;
    String receive_weight;
    String receive_number;
    String base_number;
    /**
     * Stays null when the reply lacks the key, so getReceive_list can return null rather than an
     * empty list.
     */
    List<ReceiveList> receive_list;

    public String getConsign_product_number() {
        return consign_product_number;
    }

    public String getReceive_weight() {
        return receive_weight;
    }

    public String getReceive_number() {
        return receive_number;
    }

    public String getBase_number() {
        return base_number;
    }

    public List<ReceiveList> getReceive_list() {
        return receive_list;
    }

    public void setConsign_product_number(String consign_product_number) {
        this.consign_product_number = consign_product_number;
    }

    public void setReceive_weight(String receive_weight) {
        this.receive_weight = receive_weight;
    }

    public void setReceive_number(String receive_number) {
        this.receive_number = receive_number;
    }

    public void setBase_number(String base_number) {
        this.base_number = base_number;
    }

    public void setReceive_list(List<ReceiveList> receive_list) {
        this.receive_list = receive_list;
    }

    /**
     * Static nested, so a row needs no enclosing been. Unlike the monthly and yearly rows, it
     * carries base_name and order_sn and has no number field.
     */
    public static class ReceiveList {

        String base_name;
        String order_sn;
        String receive_date;
        /**
         * The weight is text as received, so any sum or comparison needs it parsed to a number
         * first.
         */
        String weight;

        public String getBase_name() {
            return base_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getReceive_date() {
            return receive_date;
        }

        public String getWeight() {
            return weight;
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

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
