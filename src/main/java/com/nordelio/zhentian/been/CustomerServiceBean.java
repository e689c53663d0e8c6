/*
 * Mutable holder for one user's id, nick name, head image, mobile phone and hx_user strings, with
 * one getter and setter per field and no checks, so any unset field reads back as null.
 */
package com.nordelio.zhentian.been;

public class CustomerServiceBean {

    private String user_id;
    private String nick_name;
    private String head_img;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    /**
     * An ordinary instance field like the ones above, even though it is declared after the
     * head_img accessors.
     */
    private String mobile_phone;
    private String hx_user;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getHx_user() {
        return hx_user;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setHx_user(String hx_user) {
        this.hx_user = hx_user;
    }
}
