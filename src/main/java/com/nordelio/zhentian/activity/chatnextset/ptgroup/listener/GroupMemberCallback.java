package com.nordelio.zhentian.activity.chatnextset.ptgroup.listener;

import java.util.List;

import mysql.com.GroupMember;

/**
 * Results of the ordinary-group member requests (ptgroup GroupMemberPresenter), reported back to
 * DeleteFriendMainActivity.
 */
public interface GroupMemberCallback {

    /** The group's members. */
    void onMembersLoaded(List<GroupMember> members);

    /** Outcome of removing members; count is the server code (10000 = success). */
    void onMemberCountChanged(int count);
}
