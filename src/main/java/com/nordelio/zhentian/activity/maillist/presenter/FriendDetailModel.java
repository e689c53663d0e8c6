/*
 * Fetches a friend's profile from the server, either by user id or by hx_user, and removes a
 * friend, reporting each outcome to the single FriendDetailsCallback given at construction. Both
 * fetch methods parse the same envelope of code, msg and data. On code 10000 they turn data into a
 * FriendDetailsBeen with Gson, queue it for a database update on the Rx io scheduler, and pass it
 * to onLoaded without waiting for that write. Other codes go to onFailure; a body that fails JSON
 * parsing is only printed, so the callback then hears nothing.
 */
package com.nordelio.zhentian.activity.maillist.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.maillist.been.FriendDetailsBeen;
import com.nordelio.zhentian.activity.maillist.view.FriendDetailsCallback;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class FriendDetailModel {
    FriendDetailsCallback listener;
    ApiManager api;

    public FriendDetailModel(FriendDetailsCallback listener){
        this.listener=listener;
        api=ApiManager.getInstance();
    }

    /**
     * Observable.just with subscribeOn(Schedulers.io) moves the database write off the calling
     * thread, so the caller returns at once and learns nothing about completion or errors.
     */
    private void saveFriendDetails(FriendDetailsBeen bean){
        Observable.just(bean).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                DatabaseManager.getInstance().updateFriendDetails((FriendDetailsBeen) o);
            }
        });
    }

    /**
     * 根据id获取好友信息
     */
    public void loadFriendDetailById(String friend_id){
        RequestParams params = new RequestParams();
        params.put("id",friend_id);
        api.fetchUserInfoById(params, new ResponseCallback() {
            @Override
            public void onFinish(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    String msg =json.getString("msg");
                    // Only code 10000 reads data; if that field is absent, getString throws and
                    // the catch below swallows it, so neither callback runs.
                    if(10000==code){
                        String data=json.getString("data");

                        FriendDetailsBeen bean = new Gson().fromJson(data, FriendDetailsBeen.class);
                        saveFriendDetails(bean);

                        listener.onLoaded(bean);
                    }else {
                        listener.onFailure(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void loadFriendDetailByHxUser(String hx_user){
        RequestParams params = new RequestParams();
        params.put("hx_user",hx_user);
        api.fetchUserInfoByHx(params, new ResponseCallback() {
            @Override
            public void onFinish(String s) {
                Log.i("FrienddetailImp","onfinish: "+s);
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    String msg =json.getString("msg");
                    if(10000==code){
                        String data=json.getString("data");

                        FriendDetailsBeen bean = new Gson().fromJson(data, FriendDetailsBeen.class);
                        saveFriendDetails(bean);

                        listener.onLoaded(bean);
                    }else {
                        listener.onFailure(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除好友
     */
    public void deleteFriend(final String hx_user){
        RequestParams params=new RequestParams();
        params.put("friend_id",hx_user);
        api.deleteFriend(params, new ResponseCallback() {
            @Override
            public void onFinish(String s) {
                Log.i("FrienddetailImp","onfinish:sda "+s);
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    String msg =json.getString("msg");
                    // On success the friend is removed from both local tables keyed by hx_user
                    // before EventChatList is posted, so subscribers that reload the chat list no
                    // longer find the friend.
                    if(10000==code){
                        //从本地删除'UserFriendBeen'好友信息
                        DatabaseManager.getInstance().deleteUserFriendBeen(hx_user);
                        DatabaseManager.getInstance().deleteNearlistByHxUser(hx_user);
                        EventBusUtil.post(new Event.EventChatList());
                    }else{
                        // The listener is cast to Context for the toast, so it must also be a
                        // Context or this line throws ClassCastException.
                        ToastUtils.getInstance().show((Context) listener,msg);
                    }
                    // onCode receives the server code in both branches, after the local deletes or
                    // after the toast.
                    listener.onCode(code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
