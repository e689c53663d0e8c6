/*
 * Sends nickname edits and friend-remark edits to the server. On code 10000 it asks the
 * RefreshCallback to reload; any other code shows the server's msg as a toast. The listener is
 * cast to Context for that toast, so it must implement RefreshCallback and also be a Context. A
 * response that cannot be parsed is only printed and triggers neither the refresh nor the toast.
 */
package com.nordelio.zhentian.activity.maillist.presenter;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.maillist.view.RefreshCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendEditModel {
    ApiManager api;
    RefreshCallback listener;

    public FriendEditModel(RefreshCallback listener){
        this.listener=listener;
        api =ApiManager.getInstance();
    }

    public void updateNickName(String nickName){
        RequestParams params = new RequestParams();
        params.put("nick_name",nickName);
        api.editNickName(params, new ResponseCallback() {
            @Override
            public void onFinish(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    String msg =json.getString("msg");
                    if(10000==code){
                        listener.onRefresh();
                    }else{
                        ToastUtils.getInstance().show((Context) listener,msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * friend_id selects the friend and remark is the new note; the refresh runs only after the
     * server answers 10000, so the screen never shows a remark the server has not confirmed.
     */
    public void updateRemark(String friendId,String remark){
        RequestParams params = new RequestParams();
        params.put("friend_id",friendId);
        params.put("remark",remark);
        api.editFriendRemark(params, new ResponseCallback() {
            @Override
            public void onFinish(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    String msg =json.getString("msg");
                    // onRefresh carries no data, so the listener has to fetch the new value
                    // itself.
                    if(10000==code){
                        listener.onRefresh();
                    }else{
                        ToastUtils.getInstance().show((Context) listener,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
