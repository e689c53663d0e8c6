/*
 * View-side callback that receives a numeric code and a text message when a query fails.
 */
package com.nordelio.zhentian.activity.maillist.view;

/**
 * 查询接口异常view层回调
 *
 */
public interface ErrorCallback {
    void onError(int code, String text);
}
