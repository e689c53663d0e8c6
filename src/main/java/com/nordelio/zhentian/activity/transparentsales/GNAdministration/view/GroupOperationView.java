/*
 * showData receives either a UserFriendBeen or a FunctionalGroupMember, told apart by type.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration.view;

public interface GroupOperationView {
    void showData(Object data);
    void showResult(int code,String msg);
}
