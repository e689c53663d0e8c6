/*
 * Has no constructor or setters. Gson writes the fields reflectively, and the getters return the
 * raw strings, so any conversion of the second-count times to dates is left to the caller.
 */
package com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.been;

/**
 * A functional group of the org, filled by Gson from one element of the group list reply.
 * Field names are the JSON keys; times are Unix seconds as text.
 */
public class GNGroupListBeen {
    String group_id;
    String group_name;
    String group_head_img;
    String begin_time;
    String end_time;
    String report_time;

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_head_img() {
        return group_head_img;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getReport_time() {
        return report_time;
    }
}
