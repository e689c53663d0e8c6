/*
 * Sends a base sales summary request for a user, org, type and date through ApiManager and reports
 * the result to a BaseSalesSummaryCallback. loadSummary returns at once. The anonymous
 * ResponseCallback later reads code and msg from the JSON reply. When code is 10000 it turns the
 * data field into a BaseSalesSummaryBeen with Gson; otherwise it passes code and msg to onFailure.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.Been.BaseSalesSummaryBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesSummary.view.BaseSalesSummaryCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseSalesSummaryLoader {
    BaseSalesSummaryCallback view;
    ApiManager client;

    public BaseSalesSummaryLoader(BaseSalesSummaryCallback view) {
        this.view = view;
        client = ApiManager.getInstance();
    }

    public void loadSummary(String user_id, String loginCode, String org_id, int type, String date) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("login_code", loginCode);
        params.put("org_id", org_id);
        params.put("type", type);
        params.put("date", date);
        client.fetchBaseSaleSum(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseInfo) {
                Log.i("BaseSalesSummaryIMP", "onfinish: " + responseInfo);
                try {
                    JSONObject object = new JSONObject(responseInfo);
                    int code = object.getInt("code");
                    // msg is read before code is checked, so a reply without msg throws here and
                    // neither view method is called, even on success.
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        String userInfo = object.getString("data");
                        Gson gson = new Gson();
                        BaseSalesSummaryBeen user = gson.fromJson(userInfo, BaseSalesSummaryBeen.class);
                        view.onSuccess(user);
                    } else {
                        view.onFailure(code, msg);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed; the view is never told, so it must not
                    // wait for a callback.
                    e.printStackTrace();
                }
            }
        });
    }
}
