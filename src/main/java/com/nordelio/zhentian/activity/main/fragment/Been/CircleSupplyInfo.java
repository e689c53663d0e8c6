/*
 * Holds three String fields of one supply-and-demand post, each behind a plain getter and setter;
 * nothing is parsed or checked, and an unset field stays null.
 */
package com.nordelio.zhentian.activity.main.fragment.Been;

/**
 * 圈里供求信息
 */
public class CircleSupplyInfo {
    String class_id;
    String create_time;
    String nick_name;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
