/*
 * Requests the signed-in user's organization list through ApiManager and reports the outcome to a
 * SystemChoiceView. The callback parses the reply as JSON, builds the list only when the code is
 * 10000, then always reports the code and message. A JSONException is only printed, so in that
 * case neither view method is called.
 */
package com.nordelio.zhentian.activity.transparentsales.MoreSystem.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.MoreSystem.Been.TradeManageMyOrgBeen;
import com.nordelio.zhentian.activity.transparentsales.MoreSystem.view.SystemChoiceView;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemChoicePresenter {
    ApiManager apiClient ;
    SystemChoiceView view;

    public SystemChoicePresenter(SystemChoiceView view) {
        this.view = view;
        apiClient = ApiManager.getInstance();
    }

    //获取我的机构列表
    public void loadTradeOrgs(String userId, String loginCode){
        final RequestParams params = new RequestParams();

        params.put("user_id",userId);
        params.put("login_code",loginCode);
        apiClient.fetchMyOrg(params, new ResponseCallback() {
            @Override
            public void onFinish(String t) {
                Log.i("SystemChoiceIMP", "onfinish: " + t);

                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Only code 10000 reads the data array; any other code goes straight to
                    // showResult.
                    if (code == 10000){
                        List<TradeManageMyOrgBeen> data = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++){
                            // getString on an object element returns its JSON text, which Gson
                            // then maps onto TradeManageMyOrgBeen.
                            String data1 = jsonArray.getString(i);
                            data.add(new Gson().fromJson(data1, TradeManageMyOrgBeen.class));
                        }
                        view.showOrgList(data);
                    }

                    // Runs after showOrgList on success, and alone for every other code.
                    view.showResult(code,msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
