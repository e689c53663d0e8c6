/*
 * Reads the friends that can be chosen for a group, asks the server to create the group, then
 * fetches and stores the new group's members. createGroup saves the returned group and starts
 * loadGroupMembers, whose reply reaches the GroupCallback through onGroupResult with the group id.
 * The create reply itself goes to onGroupLoaded on success, or to onGroupResult with an empty id
 * otherwise. A successful create therefore gives two callbacks: onGroupLoaded right after the
 * save, then onGroupResult once the member reply is parsed.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.been.FriendChooseGroud;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.listener.GroupCallback;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import mysql.com.Group;
import mysql.com.GroupMember;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupCreatePresenter {
    ApiManager api = null;
    GroupCallback view;
    public GroupCreatePresenter(GroupCallback view) {
        this.view = view;

        api = ApiManager.getInstance();
    }
    public void loadSelectableFriends(final String groupId) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<FriendChooseGroud> result;
                String currentUserId = UserSession.getInstance().getUserId();
                // Both the group id and the signed-in user's id go to the query, and the list is
                // delivered from the worker thread.
                result = DatabaseManager.getInstance().getFriendChooseGroudList(groupId, currentUserId);
                view.onFriendListLoaded(result);
            }
        }.start();
    }
    public void createGroup(String groupName) {

        RequestParams params = new RequestParams();
        // The argument is sent under the member key.
        params.put("member", groupName);
        api.addGroup(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("GifHeaderParser", "onfinish: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        Group group = gson.fromJson(data, Group.class);
                        DatabaseManager.getInstance().saveGroup(group);
                        // The member fetch is started before onGroupLoaded is called, so its
                        // onGroupResult arrives later and separately.
                        loadGroupMembers(group.getGroup_id());
                        view.onGroupLoaded(code, msg, group);
                    } else {
                        // Failures report an empty group id and also show the server's msg as a
                        // short toast through the application instance.
                        view.onGroupResult(code, msg, "");
                        ToastUtil.showShort(MyApp.instance, msg);
                    }
                }catch (JSONException e){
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
                        // Each element is read back as a JSON string and mapped by Gson to a
                        // GroupMember.
                        for (int i = 0; i < array.length(); i++) {
                            String data = array.getString(i);
                            Gson gson = new Gson();
                            GroupMember member = gson.fromJson(data, GroupMember.class);
                            members.add(member);
                        }

                        DatabaseManager.getInstance().replaceGroupMembers(groupId, members);
                    }
                    // Reported for any parsed code; on codes other than 10000 nothing is stored,
                    // but groupId is still passed.
                    view.onGroupResult(code, msg, groupId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
