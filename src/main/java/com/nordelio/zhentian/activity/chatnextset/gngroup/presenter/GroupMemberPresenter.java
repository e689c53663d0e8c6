/*
 * Handles the members of a functional group: it fetches the group from the server and caches it,
 * removes a member on the server, and removes a member from the locally read list for display.
 * After the server accepts a removal, removeMember calls loadGroup to refetch the group. Results
 * reach the GroupMemberCallback view through onMemberAction or showMemberList.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.chatnextset.gngroup.callback.GroupMemberCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberPresenter {
    ApiManager api;
    GroupMemberCallback view;

    public GroupMemberPresenter(GroupMemberCallback view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    /**
     * Posts group_id to fetchOrgGroupInfo. On code 10000 the data field is parsed with Gson into a
     * FunctionalGroup and saved. For every response that parses, the view receives msg and code
     * whatever the code is.
     */
    public void loadGroup(final String groupId) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);

        api.fetchOrgGroupInfo(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");

                    if (code == 10000) {
                        String data = object.getString("data");
                        FunctionalGroup group = new Gson().fromJson(data, FunctionalGroup.class);

                        // Gson can return null for empty or JSON-null input, so nothing is saved
                        // in that case, although the view is still notified.
                        if (group != null) {
                            //save group information
                            DatabaseManager.getInstance().saveFunctionalGroup(group);
                        }
                    }

                    view.onMemberAction(msg, code);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * remove group member
     * @param memberId
     * @param groupId
     */
    public void removeMember(final String memberId, final String groupId) {
        RequestParams params = new RequestParams();
        params.put("member_id", memberId);
        params.put("group_id", groupId);

        // Runs asynchronously. memberId and groupId are captured by the callback for the database
        // delete and the refetch.
        api.deleteSaleGroupMember(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("GroupMianChangeImp", "onfinish: " + response);

                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");

                    // On code 10000 the view is not told here. It hears the result through the
                    // onMemberAction call made by loadGroup when the refetch returns. The stored
                    // member row is deleted right away, before that refetch completes.
                    if (code == 10000) {
                        loadGroup(groupId);
                        DatabaseManager.getInstance().deleteFunctionalGroupMember(groupId, memberId);
                    }else {
                        view.onMemberAction(msg, code);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the caller's thread. It removes at most the first entry with a matching user_id from
     * the list read from the database, then passes that list to the view, even when it is null.
     */
    public void removeMemberFromList(String groupId, String memberId) {
        List<FunctionalGroupMember> members = DatabaseManager.getInstance().getFunctionalGroupMembers(groupId);
        if (members != null) {
            for (int i = 0; i < members.size(); i++) {
                Log.i("GroupMianChangeImp", "run: " + i);
                if (members.get(i).getUser_id().equals(memberId)) {
                    // Breaking right after remove keeps the loop from skipping the element that
                    // shifts into index i.
                    members.remove(i);
                    break;
                }
            }
        }

        view.showMemberList(members);
    }
}
