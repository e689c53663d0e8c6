/*
 * Plain mutable holder pairing a customer id and name with a list of ListBean rows, each row
 * holding debt_money, group and org identifiers as strings. Nothing is computed or validated. Each
 * getter returns exactly what its setter last stored, or null if it was never set. The list is
 * handed out by reference, so a caller that edits it edits this object's state.
 */
package com.nordelio.zhentian.been;

import java.util.List;

public class BuyerArrearsBean {

    private String customer_id;
    private String customer_name;
    /**
     * Null until setList is called; entries are kept in the order received, with no sorting or
     * removal of duplicates.
     */
    private List<ListBean> list;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Kept as text rather than a number, so summing or sorting by amount needs parsing by the
         * caller, and a non-numeric value passes through unchecked.
         */
        private String debt_money;
        private String group_name;
        private String group_id;
        private String org_id;

        public String getDebt_money() {
            return debt_money;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setDebt_money(String debt_money) {
            this.debt_money = debt_money;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }
    }
}
