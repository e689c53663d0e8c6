/*
 * Sends name and remark edits to the server through the shared ApiManager and reports each outcome
 * to the single ResultCallback given at construction. On response code 10000, most update methods
 * write the new name into the matching local database record through a save method, which then
 * reports 10000 with a fixed success message. Any other code is passed on with the server's
 * message. updateOrgName skips the local write and forwards every code. A response that cannot be
 * parsed is only printed, so the callback is not invoked.
 */
package com.nordelio.zhentian.activity.transparentsales.groupmanage;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.result.ResultCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;
import mysql.com.Group;
import mysql.com.GroupMember;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群备注相关
 */
public class GroupRemarkPresenter {
    ApiManager api;
    /**
     * Receives success and server-error outcomes; parse failures never reach it.
     */
    ResultCallback view;

    public GroupRemarkPresenter(ResultCallback view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    //修改机构备注名
    public void updateOrgName(String org_id, final String org_name) {
        RequestParams params = new RequestParams();
        params.put("org_id", org_id);
        params.put("org_name", org_name);
        api.editOrg(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // getInt and getString throw JSONException when code or msg is missing or of
                    // the wrong type, which falls into the catch with no callback.
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    // The organization edit has no local copy to update, so even 10000 is
                    // forwarded directly.
                    view.onResult(code, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //修改群成员备注名
    public void updateMemberRemark(String member_id, final String group_id, final String remark_name) {
        RequestParams params = new RequestParams();
        params.put("group_id", group_id);
        params.put("member_id", member_id);
        params.put("remark_name", remark_name);
        api.editSaleGroupRemarkName(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    // On 10000 the save method reports success itself, so the view is not called
                    // from this branch.
                    if (code == 10000) {
                        // The local lookup uses group_id together with the signed-in user's id;
                        // member_id goes only to the server.
                        saveFriendRemark(remark_name, group_id);
                    } else {
                        view.onResult(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //修改群名称
    public void updateGroupName(String group_id, final String group_name) {
        RequestParams params = new RequestParams();
        params.put("group_id", group_id);
        params.put("group_name", group_name);
        api.editSaleGroupName(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 10000) {
                        // Updates the FunctionalGroup table; updateGroupTitle does the same for
                        // the Group table through a different endpoint.
                        saveGroupName(group_name, group_id);
                    } else {
                        view.onResult(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //修改群成员备注名
    public void updateGroupMemberRemark(String member_id, String group_id, final String remark_name) {
        // Only group_id and remark_name are sent; member_id is used only to find the local
        // GroupMember after success.
        RequestParams params = new RequestParams();
        params.put("group_id", group_id);
        params.put("remark_name", remark_name);
        api.editGroupRemarkName(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 10000) {
                        saveMemberRemark(remark_name, group_id, member_id);
                    } else {
                        view.onResult(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //修改群备注
    public void saveGroupName(String name, String group) {
        // Expects the group to exist locally: the lookup result is used without a null check, so a
        // missing row throws before the view is told anything.
        FunctionalGroup group1 = DatabaseManager.getInstance().getFunctionalGroupByGroupId(group);
        group1.setGroup_name(name);
        DatabaseManager.getInstance().saveFunctionalGroup(group1);
        view.onResult(10000, "修改成功");
    }

    public void saveMemberRemark(String name, String id, String remarkId) {
        // Called as (remark, group id, member id); the record is looked up by group id, then
        // member id, and must exist because it is used unchecked.
        GroupMember member = DatabaseManager.getInstance().getGroupMember(id, remarkId);
        member.setRemark_name(name);
        DatabaseManager.getInstance().saveGroupMember(member);
        view.onResult(10000, "修改成功");
    }

    public void saveFriendRemark(String name, String remarkId) {
        FunctionalGroupMember member = DatabaseManager.getInstance().getFunctionalGroupMember(remarkId, UserSession.getInstance().getUserId());
        // A missing local member is tolerated: nothing is saved, but success is still reported,
        // since this runs only after the server returned 10000.
        if (member != null) {
            member.setRemark_name(name);
            DatabaseManager.getInstance().saveFunctionalGroupMember(member);
        }
        view.onResult(10000, "修改成功");
    }

    //修改mtp名称
    public void updateGroupTitle(String group_id, final String group_name) {
        RequestParams params = new RequestParams();
        params.put("group_id", group_id);
        params.put("group_name", group_name);
        api.editGroupName(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 10000) {
                        saveGroupTitle(group_name, group_id);
                    } else {
                        view.onResult(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //修改mtp备注
    public void saveGroupTitle(String name, String group) {
        // Same flow as saveGroupName but against the Group table; the row must exist locally.
        Group group1 = DatabaseManager.getInstance().getGroup(group);
        group1.setGroup_name(name);
        DatabaseManager.getInstance().saveGroup(group1);
        view.onResult(10000, "修改成功");
    }
}
