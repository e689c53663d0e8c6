/*
 * Signs a user in by phone and password, then signs them in to the Hyphenate chat server.
 * loginByPhone posts the credentials through ApiManager. On a server success it stores the
 * returned profile and token in AppPreferences and opens the per-user database. It then calls
 * loginIm, which alone reports success to the LoginListener. Server failures, JSON parse failures
 * and chat-server failures each end in exactly one onLoginResult call.
 */
package com.nordelio.zhentian.activity.login.presenter;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.login.view.LoginListener;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.myutils.Md5Util;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter {

  AppPreferences userStore;
  LoginListener listener;
  ApiManager apiClient;

  public LoginPresenter(LoginListener listener) {
    this.listener = listener;
    userStore = AppPreferences.getInstance();
    apiClient = ApiManager.getInstance();
  }

  /**
   * Any current chat session is logged out first so the login below always starts from no session.
   * Success loads groups and conversations before reporting 10000. Errors report 20000 with the
   * chat SDK's message.
   */
  void loginIm(final String hxUser, final String hxPass){
    EMClient.getInstance().logout(true);

    EMClient.getInstance().login(hxUser, hxPass, new EMCallBack() {
      @Override
      public void onSuccess() {
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        Log.d("LoginImp", "登录聊天服务器成功！");
        listener.onLoginResult(10000, "");
      }

      @Override
      public void onProgress(int progress, String status) {
        Log.i("LoginImp", "onProgress: " + status);
      }

      @Override
      public void onError(int code, String error) {
        Log.i("LoginImp", code + "onError: " + error);
        // Chat error 202 wipes the stored login info and marks the user logged out, so the next
        // start has no saved session.
        if(202 == code){
          userStore.saveLoginInfo("","","","","","","","", false);
        }
        Log.d("main", "" + error);
        listener.onLoginResult(20000,error);
      }
    });
  }

  public void loginByPhone(final String phone, final String password, String imei, String phoneModel) {
    Log.i("LoginImp", "userManagePhoneLogin: "+phone);
    // The server receives the MD5 of the password with MyApp.appName appended, never the plain
    // password.
    String encryptedPassword = Md5Util.md5(password + MyApp.appName);
    RequestParams params = new RequestParams();
    params.put("phone", phone);
    params.put("password", encryptedPassword);
    params.put("type", "4");
    params.put("imei", imei);
    params.put("phone_model", phoneModel);
    apiClient.loginWithPhone(params, new ResponseCallback() {
      @Override
      public void onFinish(String content) {
        Log.i("LoginImp", "onfinish: "+content);
        try {
          JSONObject json = new JSONObject(content);
          int stateCode = json.getInt("code");
          String mes = json.getString("msg");


          // On 10000 the listener is not called here; the result comes later from loginIm.
          if (stateCode == 10000) {
            String data = json.getString("data");
            JSONObject jsonObj = new JSONObject(data);
            String userId = jsonObj.getString("user_id");
            String nickName = jsonObj.getString("nick_name");
            String headImg = jsonObj.getString("head_img");
            String token = jsonObj.getString("token");
            String hxUser = jsonObj.getString("hx_user");
            String hxPass = jsonObj.getString("hx_pass");
            String time = jsonObj.getString("time");
            /*登录成功后保存登录信息*/
            userStore.saveUser(phone);
            userStore.saveLoginInfo(userId, token, time, headImg, nickName, hxPass, hxUser, phone, true);
            userStore.savePhoneVerified(userId, true);
            // The database is opened with the user id before the chat login, so it is ready when
            // the success result arrives.
            DatabaseManager.getInstance().openDatabase(userId);

            loginIm(hxUser,hxPass);
          }else{
            listener.onLoginResult(stateCode, mes);
          }
        } catch (JSONException e) {
          e.printStackTrace();
          listener.onLoginResult(404, ApiSubscriber.MSG_NETWORK_ERROR);
          return;
        }

      }
    });
  }
}
