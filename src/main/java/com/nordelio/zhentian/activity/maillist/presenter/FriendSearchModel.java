/*
 * Looks up a user by mobile phone number. When the server answers code 10000, it passes the found
 * user's nick_name, head_img, user_id, status and mobile_phone to
 * FriendRequestCallback.sendRequest. Any other code, or any missing field, ends the call silently,
 * so the listener gets no signal when no user is found.
 */
package com.nordelio.zhentian.activity.maillist.presenter;

import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.maillist.view.FriendRequestCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendSearchModel {
    ApiManager api = null;
    FriendRequestCallback listener;

    public FriendSearchModel(FriendRequestCallback listener){
        this.listener = listener;
        api = ApiManager.getInstance();
    }
    public void searchByPhone(String phoneNum){
        RequestParams params = new RequestParams();
        params.put("mobile_phone",phoneNum);
        api.fetchUserInfoByPhone(params, new ResponseCallback() {
            @Override
            public void onFinish(String s) {
                Log.i("AddFreindImp","onfinish: "+s);
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("code");
                    String msg =json.getString("msg");
                    // data is read as a string and parsed again, so it must hold a JSON object;
                    // all five fields are required, and status must be an int.
                    if(10000==code){
                        String data =json.getString("data");
                        JSONObject object = new JSONObject(data);
                        String user_id=object.getString("user_id");
                        int status=object.getInt("status");
                        String mobile_phone=object.getString("mobile_phone");
                        String nick_name=object.getString("nick_name");
                        String head_img=object.getString("head_img");

                        // The arguments go in a different order from the order the fields were
                        // read: name, image, id, status, phone.
                        listener.sendRequest(nick_name,head_img,user_id,status,mobile_phone);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
