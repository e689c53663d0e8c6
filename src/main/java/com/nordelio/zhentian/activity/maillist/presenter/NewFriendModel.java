/*
 * Loads pending friend applications and answers one, passing results to a single
 * NewFriendListCallback. loadNewFriends turns each element of data into a NewFriendBeen with Gson
 * and hands the whole list, with the code, to onListLoaded, but only for code 10000; other codes
 * and parse failures produce no callback. acceptFriendApply sends friend_apply_id to the api's
 * deleteFriendApply call and hands whatever code comes back to onEmpty.
 */
package com.nordelio.zhentian.activity.maillist.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.maillist.been.NewFriendBeen;
import com.nordelio.zhentian.activity.maillist.view.NewFriendListCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewFriendModel {
    NewFriendListCallback listener;
    ApiManager api;

    public NewFriendModel(NewFriendListCallback listener) {
        this.listener = listener;
        api = ApiManager.getInstance();
    }

    /**
     * 更新新朋友列表
     */
    public void loadNewFriends(){
        RequestParams params = new RequestParams();
        api.fetchNewFriend(params, new ResponseCallback() {
            @Override
            public void onFinish(String s) {
                Log.i("NewFriendImp","onfinish: "+s);
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    String msg =json.getString("msg");
                    if(10000==code){
                        List<NewFriendBeen> newFriendlist = new ArrayList<NewFriendBeen>();
                        // An empty data array still produces a call with an empty list, so the
                        // listener must handle zero entries.
                        JSONArray array=json.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            // Each element is turned back into JSON text with toString and parsed
                            // into a NewFriendBeen by a fresh Gson instance.
                            String string = array.get(i).toString();
                            NewFriendBeen bean = new Gson().fromJson(string, NewFriendBeen.class);
                            newFriendlist.add(bean);
                        }
                        listener.onListLoaded(code,newFriendlist);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 处理好友申请，并把返回码交给回调
     */
    public void acceptFriendApply(String friend_apply_id){
        RequestParams params = new RequestParams();
        params.put("friend_apply_id",friend_apply_id);
        api.deleteFriendApply(params, new ResponseCallback() {
            @Override
            public void onFinish(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    String msg =json.getString("msg");
                    // onEmpty gets the code whatever its value, so the listener decides what
                    // counts as success.
                    listener.onEmpty(code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
