/*
 * View-side callback that receives a code and a message when a request method reports a problem.
 */
package com.nordelio.zhentian.activity.maillist.view;

/**
 * 请求方法异常view层回调
 *
 */
public interface WarningCallback {
    void onWarning(int code,String msg);
}
