/*
 * Callbacks GroupAdminPresenter uses to show a fetched group, a delete result with its code and
 * message, and cached members.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration.view;

import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;

public interface GroupAdminView {
    void showGroup(FunctionalGroup data);
    void showResult(int code,String msg);
    void showMembers(List<FunctionalGroupMember> members);
}
