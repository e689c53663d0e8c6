/*
 * Backs a group settings screen: it fetches and caches group info and members, reads them back for
 * display, pins, mutes, clears chat history and leaves the group. Server replies are JSON with
 * code and msg, and the local group, member and near-list tables change only after code 10000, or
 * in quitGroup also after 12001 or 12002. loadGroupInfo chains into loadGroupMembers, which only
 * stores data and calls nothing back, so the view must call loadGroupDetail to see the result.
 * loadGroupDetail and deleteChatMessages run on the calling thread and swallow every exception.
 * Chat history is removed through the EMClient chat manager.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.callback.GroupSettingCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import mysql.com.Group;
import mysql.com.GroupMember;
import mysql.com.Nearlist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupSettingPresenter {
    ApiManager api = null;
    GroupSettingCallback view;
    public GroupSettingPresenter(GroupSettingCallback view) {
        this.view = view;
        api = ApiManager.getInstance();
    }
    /**
     * 获取群信息数据并保存到数据库
     *
     * @param groupId 群ID
     */
    public void loadGroupInfo(final String groupId) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        api.fetchGroupInfo(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("ContentValues", "onfinish:11111 " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Only on 10000 is the group saved and the member fetch started; no callback
                    // reports this step.
                    if (code == 10000) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        Group group = gson.fromJson(data, Group.class);
                        DatabaseManager.getInstance().saveGroup(group);
                        loadGroupMembers(groupId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 读取本地群信息
     *
     * @param groupId 群私有ID
     * @param userId  用户ID
     */
    public void loadGroupDetail(final String groupId, final String userId) {
        // Any exception, such as a missing group making g.toString() throw, ends the method with
        // no callback; if onGroupUpdated already ran, onMemberUpdated can still be skipped.
        try {
            Group g = DatabaseManager.getInstance().getGroup(groupId);
            Log.i("GrodChildSettingImp", "getData: " + g.toString());
            view.onGroupUpdated(g);

            List<GroupMember> members = DatabaseManager.getInstance().getGroupMembers(groupId);
            // member is userId's own row in this group, passed alongside the full member list.
            GroupMember member = DatabaseManager.getInstance().getGroupMember(groupId, userId);
            view.onMemberUpdated(members, member);
        } catch (Exception e) {
        }
    }


    /**
     * 获取群成员数据并保存
     * 单向的，先拉再不管
     *
     * @param groupId 群ID
     */
    public void loadGroupMembers(final String groupId) {

        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        api.fetchGroupMembers(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("ContentValues", "onfinish:11111 " + response);

                List<GroupMember> members = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // On 10000 the member list is replaced; the view is not called either way.
                    if (code == 10000) {
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            String data = array.getString(i);
                            Gson gson = new Gson();
                            GroupMember member = gson.fromJson(data, GroupMember.class);
                            members.add(member);
                        }

                        DatabaseManager.getInstance().replaceGroupMembers(groupId, members);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 设置群和用户信息的置顶
     *
     * @param hxGroupId 群私有ID
     */
    public void setTop(final String hxGroupId, final String isTop) {
        //更新最近会话并通知改变
        RequestParams params = new RequestParams();
        // The same value is sent as group_id and later used for getGroup, the lookup
        // loadGroupDetail makes with groupId.
        params.put("group_id", hxGroupId);
        params.put("type", isTop);
        api.setGroupTop(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("GrodChildSettingImp", "onfisssnish: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // onError receives every parsed reply, 10000 included, before any local copy
                    // is changed.
                    view.onError(code, msg);
                    if (code == 10000) {
                        // On success the pin flag is written to both the stored group and its
                        // near-list entry, which is looked up by the group's own Hx_group_id.
                        Group group = DatabaseManager.getInstance().getGroup(hxGroupId);
                        group.setIs_top(isTop);
                        DatabaseManager.getInstance().saveGroup(group);

                        Nearlist nearlist = DatabaseManager.getInstance().getNearlistByHxUser(group.getHx_group_id());
                        nearlist.setIs_top(isTop);
                        DatabaseManager.getInstance().saveNearlist(nearlist);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 删除与此群的聊天记录
     *
     * @param hxGroupId 群私有ID
     */
    public void deleteChatMessages(String hxGroupId) {
        Log.i("GrodChildSettingImp", "deleteChatMesseg: " + hxGroupId);

        try {
            Group group = DatabaseManager.getInstance().getGroup(hxGroupId);
            // The conversation is removed by the stored group's Hx_group_id, with true asking to
            // drop its messages too, while the near-list entry is deleted by the argument itself.
            EMClient.getInstance().chatManager().deleteConversation(group.getHx_group_id(), true);
            if (DatabaseManager.getInstance().deleteNearlistByHxUser(hxGroupId)) {
                // onStateChanged fires only when the near-list delete returns true; a false result
                // or an exception gives no callback.
                view.onStateChanged(true);
            }
        } catch (Exception e) {
        }
    }
    /**
     * 更新消息免打扰状态
     *
     * @param groupId 群ID
     * @param type    免打扰状态
     */
    public void updateNotify(String groupId, final String type) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        params.put("type", type);

        // The reply is only logged and parsed; no local state changes and the view is not called.
        api.setGroupDisturb(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("GrodChildSettingImp", "onfinish: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void quitGroup(final String groupId,final String hxGroupId) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);

        api.exitGroup(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("GrodChildSettingImp", "onfinish: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // On 10000 the group row, its members, the chat conversation and the near-list
                    // entry are all removed before the view hears 10000.
                    if (code == 10000) {

                        DatabaseManager.getInstance().deleteGroup(groupId);
                        DatabaseManager.getInstance().clearGroupMembers(groupId);

                        EMClient.getInstance().chatManager().deleteConversation(hxGroupId, true);
                        DatabaseManager.getInstance().deleteNearlistByHxUser(hxGroupId);
                        view.onActionResult(code, "");
                    }else if (code==12002||code==12001){
                        DatabaseManager.getInstance().deleteGroup(groupId);
                        DatabaseManager.getInstance().clearGroupMembers(groupId);
                        EMClient.getInstance().chatManager().deleteConversation(hxGroupId, true);
                        DatabaseManager.getInstance().deleteNearlistByHxUser(hxGroupId);
                        view.onActionResult(10000, "");
                    }else {
                        // Any other code leaves local data untouched and passes the server's msg
                        // through.
                        view.onActionResult(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
