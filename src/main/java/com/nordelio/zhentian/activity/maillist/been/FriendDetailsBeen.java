/*
 * Holds one user's profile details as nine string fields, each with a plain getter and setter that
 * do no checks. The no-argument constructor leaves every field null, so code that reads these
 * values must handle null. FriendDetailsCallback.onLoaded delivers an instance of this class to
 * the view side.
 */
package com.nordelio.zhentian.activity.maillist.been;

/**
 * 普通用户详情
 */
public class FriendDetailsBeen {
    String user_id;
    String nick_name;
    String head_img;
    String mobile_phone;
    String status;
    String remark;
    /**
     * The two is_ flags are kept as strings, not booleans, so any test on them has to compare
     * string values.
     */
    String is_unlike;
    String is_circle;
    String hx_user;
    public FriendDetailsBeen() {
    }

    public String getHead_img() {
        return head_img;
    }

    public String getHx_user() {
        return hx_user;
    }

    public String getIs_circle() {
        return is_circle;
    }

    public String getIs_unlike() {
        return is_unlike;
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

    public void setIs_circle(String is_circle) {
        this.is_circle = is_circle;
    }

    public void setIs_unlike(String is_unlike) {
        this.is_unlike = is_unlike;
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

    @Override
    public String toString() {
        // Prints every field as name='value'. A null field prints as name='null', which looks the
        // same as the literal text null.
        return "FriendDetailsBeen{" +
                "user_id='" + user_id + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", head_img='" + head_img + '\'' +
                ", mobile_phone='" + mobile_phone + '\'' +
                ", status='" + status + '\'' +
                ", remark='" + remark + '\'' +
                ", is_unlike='" + is_unlike + '\'' +
                ", is_circle='" + is_circle + '\'' +
                ", hx_user='" + hx_user + '\'' +
                '}';
    }
}
