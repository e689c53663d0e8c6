/*
 * Callback through which LoginPresenter delivers one numeric result code and message.
 */
package com.nordelio.zhentian.activity.login.view;

public interface LoginListener {
    void onLoginResult(int code, String msg);
}
