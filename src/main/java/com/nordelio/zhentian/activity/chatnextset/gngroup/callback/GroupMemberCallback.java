/*
 * Callback that receives a group's member list and a message and code reporting a member action.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup.callback;

import java.util.List;

import mysql.com.FunctionalGroupMember;

public interface GroupMemberCallback {

    void showMemberList(List<FunctionalGroupMember> members);

    void onMemberAction(String message, int code);
}
