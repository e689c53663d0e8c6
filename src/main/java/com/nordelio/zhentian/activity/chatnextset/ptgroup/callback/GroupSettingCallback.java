package com.nordelio.zhentian.activity.chatnextset.ptgroup.callback;

import java.util.List;

import mysql.com.Group;
import mysql.com.GroupMember;

/**
 * Results of the ordinary-group settings screen's requests (GroupSettingPresenter), reported back
 * to ChatGroudSettingMainActivity.
 */
public interface GroupSettingCallback {

    /** Outcome of quitting the group; action is the server code (10000 = success). */
    void onActionResult(int action, String msg);

    /** Outcome of a top/do-not-disturb change; code 10000 = success. */
    void onError(int code, String msg);

    /** The group as stored locally. */
    void onGroupUpdated(Group group);

    /** The stored members, and the signed-in user's own member row. */
    void onMemberUpdated(List<GroupMember> Databaselist, GroupMember mine);

    /** The chat history has been cleared. */
    void onStateChanged(boolean result);
}
