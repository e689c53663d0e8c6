/*
 * Holds one friend request as seven string fields with plain getters and setters. NewFriendAdapter
 * reads the status, nickname, message and avatar to draw a row, and treats status "1" as a request
 * that is already accepted.
 */
package com.nordelio.zhentian.activity.maillist.been;

/**
 * 新的好友
 */
public class NewFriendBeen {
    String friend_apply_id;
    String from_id;
    String head_img;
    String nick_name;
    String update_time;
    /**
     * Only the value "1" changes what NewFriendAdapter shows. A null status makes the adapter's
     * bind throw, because it calls equals on this value.
     */
    String status;
    String msg;
    public NewFriendBeen() {
    }

    public String getFriend_apply_id() {
        return friend_apply_id;
    }

    public String getFrom_id() {
        return from_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getMsg() {
        return msg;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setFriend_apply_id(String friend_apply_id) {
        this.friend_apply_id = friend_apply_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
