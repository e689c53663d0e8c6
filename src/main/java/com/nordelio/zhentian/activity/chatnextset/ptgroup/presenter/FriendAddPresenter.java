/*
 * Loads the friends that can be added to a group, sends an add-member request and then refreshes
 * local group data from the server. On code 10000, addMember chains into loadGroupInfo, which
 * saves the group and calls loadGroupMembers; that stores the member list, reloads the selectable
 * friends and reports the code. Results reach the FriendSelectCallback through onFriendsLoaded and
 * onCountChanged. The friend list is read on a new Thread, so onFriendsLoaded arrives off the main
 * thread. A reply that fails JSON parsing stops the chain and reaches no callback.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.been.FriendChooseGroud;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.listener.FriendSelectCallback;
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

public class FriendAddPresenter {
    ApiManager api = null;

    FriendSelectCallback view;

    public FriendAddPresenter(FriendSelectCallback view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    //载入当前可选好友们
    public void loadFriends(final String groupId) {
        Log.i("GifHeaderParser", "loadDateFriend: " + groupId);
        new Thread() {
            @Override
            public void run() {
                super.run();
                DatabaseManager dm = DatabaseManager.getInstance();
                // The database query runs on the new thread, and its result goes to the view
                // exactly as returned, null included.
                List<FriendChooseGroud> result = dm.getGroupFriendChooseList(groupId);
                view.onFriendsLoaded(result);
            }
        }.start();
    }

    /**
     * member is sent unchanged as the member parameter; nothing here splits or checks it.
     */
    public void addMember(final String groupId, String member) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        params.put("member", member);

        api.addGroupMember(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("GifHeaderParser", "onfinish: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Only 10000 continues the chain; any other code ends here with no callback to
                    // the view.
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
                    // Only 10000 stores the group and goes on to the member fetch; getString
                    // throws if data is absent, and the catch then ends the chain.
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
     * 获取群成员数据并保存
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
                    if (code == 10000) {
                        JSONArray array = object.getJSONArray("data");
                        // Each array element is read back as a JSON string and mapped by Gson to a
                        // GroupMember, with one new Gson per element.
                        for (int i = 0; i < array.length(); i++) {
                            String data = array.getString(i);
                            Gson gson = new Gson();
                            GroupMember member = gson.fromJson(data, GroupMember.class);
                            members.add(member);
                        }

                        // The stored list is replaced only on 10000; an empty data array passes an
                        // empty list.
                        DatabaseManager.getInstance().replaceGroupMembers(groupId, members);
                    }
                    // loadFriends and onCountChanged run for any parsed code, so the view also
                    // hears failure codes, and the friend reload reads whatever the database holds
                    // at that point.
                    loadFriends(groupId);

                    view.onCountChanged(code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
