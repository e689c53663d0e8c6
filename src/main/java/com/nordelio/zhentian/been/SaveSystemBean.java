/*
 * Holds two strings, add_group and group_id, each null until its setter runs; the class does
 * nothing else.
 */
package com.nordelio.zhentian.been;

public class SaveSystemBean {
    private String add_group;
    private String group_id;

    public String getAdd_group() {
        return add_group;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setAdd_group(String add_group) {
        this.add_group = add_group;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
