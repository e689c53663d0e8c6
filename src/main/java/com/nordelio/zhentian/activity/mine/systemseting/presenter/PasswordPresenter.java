/*
 * Sends password-reset and verification-code requests through ApiManager and reports parsed
 * results to a ResultCallback. Each method packs form fields into RequestParams, and its response
 * handler reads the integer code and the msg string from the JSON reply before calling back.
 * Replies that fail to parse are only printed, so the callback never hears of them.
 */
package com.nordelio.zhentian.activity.mine.systemseting.presenter;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.mine.systemseting.callback.ResultCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordPresenter
{

    ApiManager apiClient;
    /**
     * Receives the results of both requests; assigned once in the constructor.
     */
    ResultCallback view;

    public PasswordPresenter(ResultCallback view)
    {
        this.view = view;

        apiClient = ApiManager.getInstance();// 实例化
    }


    /**
     * Every parsed reply, whatever its code, goes to onSuccess with that code, so the caller must
     * check the code itself.
     */
    public void resetPassword(String phone, String verify_code, String password)
    {
        RequestParams params = new RequestParams();

        params.put("phone", phone);
        params.put("verify_code", verify_code);
        params.put("password", password);

        apiClient.resetPasswordByCode(params, new ResponseCallback()
        {
            @Override
            public void onResponse(String response)
            {
                try
                {
                    // getInt and getString throw JSONException when code or msg is missing, which
                    // lands in the catch with no callback.
                    JSONObject jo = new JSONObject(response);
                    int errorCode = jo.getInt("code");
                    String msg = jo.getString("msg");
                    view.onSuccess(errorCode, msg);// 回调结果
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    public void sendVerifyCode(String phone, String imei,  String phone_model)
    {
        RequestParams params = new RequestParams();

        params.put("phone", phone);
        params.put("code_type", 2);
        params.put("type", "4");
        params.put("imei", imei);
        params.put("phone_model",phone_model);


        apiClient.fetchVerifyCode(params, new ResponseCallback()
        {
            @Override
            public void onResponse(String response)
            {
                try
                {
                    JSONObject jo = new JSONObject(response);
                    int errorCode = jo.getInt("code");
                    String msg = jo.getString("msg");

                    // Every parsed reply but success goes to onFailure. The same JSONException
                    // rule applies.
                    if (errorCode != 10000) {
                        // A reply with code 40001 calls onFailure(40001, msg); a reply with code
                        // 10000 gives the view no callback at all.
                        view.onFailure(errorCode, msg);
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

        });
    }

}
