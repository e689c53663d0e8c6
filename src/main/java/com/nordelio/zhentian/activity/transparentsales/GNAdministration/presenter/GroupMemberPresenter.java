/*
 * Shows one cached group member and removes members through the sale API. showMember reads only
 * the local database and skips the view when no row matches. removeMember sends the delete
 * request. On code 10000 it deletes the local row and reports a fixed success text; for other
 * codes it forwards the server's code and msg.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration.presenter;

import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.view.GroupMemberView;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import mysql.com.FunctionalGroupMember;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberPresenter {

    GroupMemberView view;
    ApiManager api;
    public GroupMemberPresenter(GroupMemberView view){
        this.view = view;
        api = ApiManager.getInstance();
    }

    public void showMember(String groupId,String memberId){
        FunctionalGroupMember member = DatabaseManager.getInstance().getFunctionalGroupMember(groupId,memberId);
        if (member != null){
            view.showMember(member);
        }
    }

    /**
     * memberId and groupId are final because the callback uses them to delete the matching local
     * row after the server confirms.
     */
    public void removeMember(String userId, String loginCode, final String memberId, final String groupId){

        RequestParams params = new RequestParams();
        params.put("user_id",userId);
        params.put("login_code",loginCode);
        params.put("member_id",memberId);
        params.put("group_id",groupId);
        api.deleteSaleGroupMember(params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i("GrouMemberPermissionMod", "onfinish: "+response);
                try {
                    JSONObject object = new JSONObject(response);
                    // A response missing code or msg throws JSONException here, which is only
                    // printed, so the view gets no result.
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000){
                        DatabaseManager.getInstance().deleteFunctionalGroupMember(groupId,memberId);
                        view.showResult(code,"删除成功");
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
