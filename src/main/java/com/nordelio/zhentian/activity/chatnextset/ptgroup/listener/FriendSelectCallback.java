package com.nordelio.zhentian.activity.chatnextset.ptgroup.listener;

import com.nordelio.zhentian.activity.chatnextset.ptgroup.been.FriendChooseGroud;

import java.util.List;

/**
 * Results of adding friends to an ordinary group (FriendAddPresenter), reported back to
 * ChooseAddFriendToGroupMainActivity.
 */
public interface FriendSelectCallback {

    /** The friends to choose from, group members marked. */
    void onFriendsLoaded(List<FriendChooseGroud> list);

    /** Outcome of the invite request: code is the server code (10000 = success). */
    void onCountChanged(int code);
}
