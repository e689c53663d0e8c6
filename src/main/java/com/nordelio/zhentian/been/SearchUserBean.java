/*
 * Holds one user search result as seven string fields with getters and setters. It implements
 * Serializable, and every field is a String, so an instance can pass through Java serialization
 * whole.
 */
package com.nordelio.zhentian.been;

import java.io.Serializable;

public class SearchUserBean implements Serializable {
    private String head_img;  //					头像地址
    /**
     * hx_user and user_id are separate strings, and nothing here links or checks one against the
     * other.
     */
    private String hx_user;
    private String mobile_phone;  //  				电话
    private String nick_name;  //  				昵称
    /**
     * remark is kept apart from nick_name, so when a display name could come from either field,
     * the caller has to choose which one to use.
     */
    private String remark;
    private String status;  //  				状态
    private String user_id;

    public String getHead_img() {
        return head_img;
    }

    public String getHx_user() {
        return hx_user;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setHx_user(String hx_user) {
        this.hx_user = hx_user;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
