/*
 * View-side callback with no arguments, used to signal that a refresh is needed.
 */
package com.nordelio.zhentian.activity.maillist.view;

/**
 * 请求方法view层回调
 *
 */
public interface RefreshCallback {
    void onRefresh();
}
