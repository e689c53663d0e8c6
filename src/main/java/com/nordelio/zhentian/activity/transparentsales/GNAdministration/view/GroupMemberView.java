/*
 * Receives one cached member or a removal result from GroupMemberPresenter.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration.view;

import mysql.com.FunctionalGroupMember;

public interface GroupMemberView {
    void showMember(FunctionalGroupMember member);
    void showResult(int code,String msg);
}
