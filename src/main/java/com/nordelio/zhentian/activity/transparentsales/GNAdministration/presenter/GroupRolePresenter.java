/*
 * Drives the screen that adds group members and sets their sale role, keeping the local database
 * in step with the server. Each network method parses the JSON reply itself, treats code 10000 as
 * success, and writes groups or members through DatabaseManager. addGroupMember chains into
 * loadMember, which calls loadGroup, so one add refreshes both the member and its group.
 * loadFriend and loadLocalMember read only local data and send either a UserFriendBeen or a
 * FunctionalGroupMember to the same showData callback.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.view.GroupOperationView;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;
import mysql.com.UserFriendBeen;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupRolePresenter {
    GroupOperationView view;
    ApiManager api;

    public GroupRolePresenter(GroupOperationView view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    /**
     * This only refreshes the cached group; the view is never notified, whether the request
     * succeeds or fails.
     */
    public void loadGroup(String groupId) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        api.fetchOrgGroupInfo(params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i("FunctionalGroupRoleSetI", "onfinishsssssssssssss: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        // data is read back as a raw string and decoded by Gson into
                        // FunctionalGroup, so its JSON fields must match that class.
                        String data = object.getString("data");
                        FunctionalGroup group = new Gson().fromJson(data, FunctionalGroup.class);
                        if (group != null) {
                            DatabaseManager.getInstance().saveFunctionalGroup(group);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void loadMember(String memberId, String groupId) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        params.put("member_id", memberId);
        // The group is refreshed as a side effect of every member load, including the one
        // addGroupMember triggers.
        loadGroup(groupId);
        api.fetchSaleGroupMemberInfo(params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Only success reaches the view; any other code produces no callback at all.
                    if (code == 10000) {
                        String data = object.getString("data");
                        FunctionalGroupMember member = new Gson().fromJson(data, FunctionalGroupMember.class);
                        DatabaseManager.getInstance().saveFunctionalGroupMember(member);
                        view.showResult(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * A successful add reaches the view only through loadMember, so the view sees the msg of the
     * follow-up member fetch rather than that of the add.
     */
    public void addGroupMember(final String groupId, final String addUserId, String saleRole) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        params.put("add_user", addUserId);
        params.put("sale_role", saleRole);
        api.addSaleGroupMember(params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i("FunctionalGroupRoleSetI", "onfinishsssaa: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        // The added user's id is passed as the memberId, so the member fetch and
                        // local save use the user id as the member key.
                        loadMember(addUserId, groupId);
                    } else {
                        view.showResult(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadFriend(String userId) {
        // The given userId is looked up as a friend id; nothing is shown when no such friend is
        // cached.
        UserFriendBeen friend = DatabaseManager.getInstance().getUserFriendByFriendId(userId);
        if (friend != null) {
            view.showData(friend);
        }
    }

    public void loadLocalMember(String groupId, String memberId) {
        FunctionalGroupMember member = DatabaseManager.getInstance().getFunctionalGroupMember(groupId, memberId);
        if (member != null) {
            view.showData(member);
        }
    }

    /**
     * On success the cached member's role is changed in place and saved without a refetch. If the
     * member is not cached, only the result is reported.
     */
    public void updateMemberRole(final String groupId, final String memberId, final String saleRole) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        params.put("member_id", memberId);
        params.put("sale_role", saleRole);
        api.editSaleGroupRole(params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        FunctionalGroupMember member =  DatabaseManager.getInstance().getFunctionalGroupMember(groupId,memberId);
                        if (member != null) {
                            member.setSale_role(saleRole);
                            DatabaseManager.getInstance().saveFunctionalGroupMember(member);
                        }
                        view.showResult(code,msg);
                    }else {
                        view.showResult(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
