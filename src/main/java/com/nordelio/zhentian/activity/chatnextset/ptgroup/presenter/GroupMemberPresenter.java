/*
 * Loads a group's members from the local database and removes members on the server, then
 * refreshes the local copies. removeMember reports the reply code through onMemberCountChanged
 * and, on 10000, chains loadGroupInfo, refreshMembers and loadLocalMembers, so the view later gets
 * a second onMembersLoaded with the refreshed list. loadLocalMembers queries on a new Thread and
 * reports only a non-null result. Each network step goes on only when the code is 10000, and a
 * reply that fails JSON parsing stops the chain without a callback.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.listener.GroupMemberCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import mysql.com.Group;
import mysql.com.GroupMember;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberPresenter {
    GroupMemberCallback view = null;
    ApiManager api = null;

    public GroupMemberPresenter(GroupMemberCallback view) {
        this.view = view;
        api = ApiManager.getInstance();
    }


    /**
     * 从本地取数据
     *
     * @param groupId 群ID
     */
    public void loadLocalMembers(final String groupId) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<GroupMember> result = DatabaseManager.getInstance().getGroupMembers(groupId);
                // A null list produces no callback, so the view keeps whatever it already shows.
                if (result != null) {
                    view.onMembersLoaded(result);
                }
            }
        }.start();

    }

    public void removeMember(final String groupId, String member_ids) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        params.put("member", member_ids);// 1,2,3
        api.deleteGroupMember(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // The view gets the code before the refresh starts, so it sees the result
                    // whether or not the follow-up requests succeed.
                    view.onMemberCountChanged(code);
                    if (code == 10000) {
                        //再次拉一次群信息并保存
                        loadGroupInfo(groupId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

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
                    if (code == 10000) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        Group group = gson.fromJson(data, Group.class);
                        DatabaseManager.getInstance().saveGroup(group);
                        // Members are refreshed only after the group record has been saved.
                        refreshMembers(groupId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 刷新成员列表，保存到数据库
     *
     * @param groupId 群ID
     */
    public void refreshMembers(final String groupId) {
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
                    if (code == 10000) {
                        JSONArray array = object.getJSONArray("data");
                        // Each element is read back as a JSON string and mapped by Gson to a
                        // GroupMember, one new Gson per element.
                        for (int i = 0; i < array.length(); i++) {
                            String data = array.getString(i);
                            Gson gson = new Gson();
                            GroupMember member = gson.fromJson(data, GroupMember.class);
                            members.add(member);
                        }

                        // The replace happens only on 10000; an empty data array stores an empty
                        // list.
                        DatabaseManager.getInstance().replaceGroupMembers(groupId, members);
                        // Re-reading from the database after the replace means the view receives
                        // the stored list, not the parsed one.
                        loadLocalMembers(groupId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
