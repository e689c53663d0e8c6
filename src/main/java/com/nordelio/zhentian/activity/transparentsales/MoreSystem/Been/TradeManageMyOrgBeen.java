package com.nordelio.zhentian.activity.transparentsales.MoreSystem.Been;

/**
 * One of the user's sales systems (orgs), filled by Gson from the org list reply.
 * Times are Unix seconds as text.
 */
public class TradeManageMyOrgBeen {
    String org_id;
    String org_name;
    String begin_time;
    String end_time;

    public String getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
