/*
 * Callback through which WeiXinLoginPresenter delivers one numeric result code and message.
 */
package com.nordelio.zhentian.activity.login.view;

public interface WeiXinLoginListener {
    void onLoginResult(int code, String msg);
}
