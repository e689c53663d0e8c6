/*
 * View-side callback for the friend-request query: onListLoaded receives a code and the requests,
 * and onEmpty receives only a code.
 */
package com.nordelio.zhentian.activity.maillist.view;

import com.nordelio.zhentian.activity.maillist.been.NewFriendBeen;

import java.util.List;

/**
 * 查询好友请求view层回调
 *
 */
public interface NewFriendListCallback {
    void onListLoaded(int code, List<NewFriendBeen> list);
    void onEmpty(int code);
}
