/*
 * Carries an org_id and a status as unparsed Strings behind plain accessors; both stay null until
 * set.
 */
package com.nordelio.zhentian.activity.main.fragment.Been;

public class IsExistOrg {
    String org_id;
    String status;

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
