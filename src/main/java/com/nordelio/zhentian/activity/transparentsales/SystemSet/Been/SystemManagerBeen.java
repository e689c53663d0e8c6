package com.nordelio.zhentian.activity.transparentsales.SystemSet.Been;

/**
 * One administrator of the sales system, filled by Gson from the manager list reply.
 * create_time is Unix seconds as text.
 */
public class SystemManagerBeen {
    String id;
    String user_id;
    String nick_name;
    String remark;
    String create_time;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }
}
