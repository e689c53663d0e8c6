package com.nordelio.zhentian.activity.chatnextset.ptgroup.listener;

import com.nordelio.zhentian.activity.chatnextset.ptgroup.been.FriendChooseGroud;

import java.util.List;

import mysql.com.Group;

/**
 * Results of creating an ordinary group (GroupCreatePresenter), reported back to
 * ChooseFriendMainActivity.
 */
public interface GroupCallback {

    /** The friends to choose from. */
    void onFriendListLoaded(List<FriendChooseGroud> list);

    /** The group has been created (type is the server code 10000) and saved locally. */
    void onGroupLoaded(int type, String returnMessage, Group group);

    /** A failed create (groupId ""), or the new group's members loaded (with its id). */
    void onGroupResult(int returnCode, String returnMessage, String groupId);
}
