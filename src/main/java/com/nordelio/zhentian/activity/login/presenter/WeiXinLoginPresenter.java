/*
 * Signs a user in with a WeChat authorisation code, then signs them in to the Hyphenate chat
 * server. loginByWeixin sends the code with the device id and model from MyApp. On a server
 * success it stores the returned profile and token and opens the per-user database. It then hands
 * the chat credentials to loginIm, which alone reports success to the WeiXinLoginListener. Other
 * server codes pass straight through; parse failures become 404.
 */
package com.nordelio.zhentian.activity.login.presenter;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.login.view.WeiXinLoginListener;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiXinLoginPresenter {

    AppPreferences userStore;
    WeiXinLoginListener listener;
    ApiManager apiClient;

    public WeiXinLoginPresenter(WeiXinLoginListener listener) {
        this.listener = listener;
        userStore = AppPreferences.getInstance();
        apiClient = ApiManager.getInstance();
    }

    public void loginByWeixin(String code){
        RequestParams params =new RequestParams();
        params.put("wx_code",code);
        // Type is put as the integer 4 here, while the phone login puts the string "4".
        params.put("type", 4);
        params.put("imei", MyApp.deviceId);
        params.put("phone_model", MyApp.deviceModel);
        apiClient.loginWithWechat(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("","onfinish: "+response);
                try{
                    JSONObject jsonObject=new JSONObject(response);
                    int stateCoede=jsonObject.getInt("code");
                    String mes=jsonObject.getString("msg");
                    if(stateCoede==10000){
                        String data=jsonObject.getString("data");
                        JSONObject jsonObject2=new JSONObject(data);
                        String user_id =jsonObject2.getString("user_id");
                        String nick_name =jsonObject2.getString("nick_name");
                        String head_img =jsonObject2.getString("head_img");
                        String token =jsonObject2.getString("token");
                        String hx_user =jsonObject2.getString("hx_user");
                        String hx_pass =jsonObject2.getString("hx_pass");
                        String time =jsonObject2.getString("time");
                        // mobile_phone must be present in data; if it is missing, getString throws
                        // and the login is reported as 404.
                        String mobilePhone =jsonObject2.getString("mobile_phone");

                        userStore.saveLoginInfo(user_id, token, time, head_img, nick_name, hx_pass, hx_user, mobilePhone, true);
                        // A non-empty phone number marks the account as phone-verified. For
                        // example, "" stores false, while any digits store true.
                        if(mobilePhone!=null && !mobilePhone.isEmpty()){
                            userStore.savePhoneVerified(user_id, true);
                        }else{
                            userStore.savePhoneVerified(user_id,false);
                        }
                        // The database is keyed by the user id returned here.
                        DatabaseManager.getInstance().openDatabase(user_id);

                        loginIm(hx_user, hx_pass);
                    }else{
                        listener.onLoginResult(stateCoede, mes);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    listener.onLoginResult(404, ApiSubscriber.MSG_NETWORK_ERROR);
                }
            }
        });
    }

    /**
     * Any current chat session is logged out before login. Success loads groups and conversations,
     * then reports 10000. Any chat error reports 20000 with an empty message and leaves the stored
     * login info in place.
     */
    void loginIm(final String hxUser, final String hxPass){
        EMClient.getInstance().logout(true);

        EMClient.getInstance().login(hxUser, hxPass, new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
                listener.onLoginResult(10000, "");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String error) {
                Log.i("", "onError: " + error);
                Log.d("main", "" + error);
                listener.onLoginResult(20000,"");
            }
        });
    }
}
