/*
 * Holds one year's receiving-report payload as Gson builds it in YearRequester. It has the same
 * four summary strings as the other beens and a list of dated rows whose shape matches the monthly
 * rows.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Been;

import java.util.List;

public class ReceiviingDetailReportYearBeen {
    String consign_product_number;
    String receive_weight;
    String receive_number;
    String base_number;
    /**
     * Null when the reply has no receive_list key. Gson builds the elements as this file's
     * ReceiveList.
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
     * A row holds weight, receive date and number as strings. It is non-static, so each instance
     * belongs to an enclosing ReceiviingDetailReportYearBeen.
     */
    public class ReceiveList {

        String weight;
        String receive_date;
        String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getWeight() {
            return weight;
        }

        public String getReceive_date() {
            return receive_date;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setReceive_date(String receive_date) {
            this.receive_date = receive_date;
        }
    }
}
