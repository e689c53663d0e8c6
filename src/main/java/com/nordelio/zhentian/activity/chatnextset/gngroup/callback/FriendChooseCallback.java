/*
 * Callback through which a friend lookup delivers either a list of FriendChooseToNext entries or a
 * failure code with its message.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup.callback;

import com.nordelio.zhentian.activity.chatnextset.gngroup.been.FriendChooseToNext;

import java.util.List;

public interface FriendChooseCallback {

    void showFriends(List<FriendChooseToNext> friendsToNext);

    void onFail(int code, String msg);
}
