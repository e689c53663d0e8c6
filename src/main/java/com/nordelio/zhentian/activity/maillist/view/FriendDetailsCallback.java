/*
 * View-side callback for a friend-details query: onLoaded receives the details, onCode a bare
 * code, and onFailure a code with a message.
 */
package com.nordelio.zhentian.activity.maillist.view;

import com.nordelio.zhentian.activity.maillist.been.FriendDetailsBeen;

/**
 * 查询好友详情view层回调
 */
public interface FriendDetailsCallback {
    void onLoaded(FriendDetailsBeen been);
    void onCode(int code);
    void onFailure(int code, String msg);
}
