/*
 * Extends the EaseUI EaseUser, whose constructor takes the username, adding one String field,
 * sale_relo, that is set and read directly.
 */
package com.nordelio.zhentian.activity.chathuanxin.been;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
    String sale_relo;

    public RobotUser(String username) {
        super(username);
    }

    public String getSale_relo() {
        return sale_relo;
    }


    public void setSale_relo(String sale_relo) {
        this.sale_relo = sale_relo;
    }
}
