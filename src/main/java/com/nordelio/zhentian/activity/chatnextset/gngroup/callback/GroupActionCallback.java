/*
 * Callback for group operations: it receives the member list along with one separately passed
 * member, the group info, and outcome reports for exit, delete and setting changes.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup.callback;

import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;

public interface GroupActionCallback {

    void showGroupMembers(FunctionalGroupMember functionalGroupMember, List<FunctionalGroupMember> member);

    void onExitResult(boolean success);

    void onDeleteResult(int code, String msg);

    void showGroupInfo(FunctionalGroup mFunctionalGroup);

    void onSettingResult(int code, String msg);
}
