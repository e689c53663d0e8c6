/*
 * Receives an operation's outcome: a message id and hint, or an error code and text.
 */
package com.nordelio.zhentian.activity.mine.systemseting.callback;

public interface ResultCallback {//获取返回的结果集
    void onSuccess(int messageId, String messageHint);
    void onFailure(int error_status_code,String error_info);
}
