/*
 * Fetches the daily report for one user, organization and date and passes the decoded result to
 * the EverydayCallback given at construction. The request goes through
 * ApiManager.fetchDayOperation, and the response is handled in onFinish.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Been.EverydaykBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.view.EverydayCallback;
import com.nordelio.zhentian.network.ApiManager;
import com.nordelio.zhentian.http.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日报请求类
 */
public class EverydayRequest {

    EverydayCallback view;
    ApiManager apiClient;

    public EverydayRequest(EverydayCallback view) {
        this.view = view;
        this.apiClient = ApiManager.getInstance();
    }

    public void fetchEverydayReport(String userid, String code, String orgid, String selectedtime) {
        RequestParams params = new RequestParams();

        params.put("user_id", userid);
        params.put("login_code", code);
        params.put("org_id", orgid);
        params.put("date", selectedtime);

        apiClient.fetchDayOperation(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("EverydaykIMP", "onfinish: " + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    // Only code 10000 reaches the view; any other code, like a JSONException from
                    // a missing code or msg key, ends with no callback at all.
                    if (code == 10000) {
                        // getString turns a nested data object back into JSON text, which Gson
                        // then parses; for example data {"cash":"12"} yields an EverydaykBeen
                        // whose getCash() returns "12".
                        String data = obj.getString("data");
                        EverydaykBeen everydaykBeen = new Gson().fromJson(data, EverydaykBeen.class);
                        view.onEverydayLoaded(everydaykBeen);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
