/*
 * Fetches the monthly report for a user, organization and date through
 * ApiManager.fetchMonthOperation and reports the outcome to the MonthlyCallback passed to the
 * constructor. A success delivers a decoded MonthlyBeen; a server-side failure delivers the
 * response's code and msg.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Been.MonthlyBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.view.MonthlyCallback;
import com.nordelio.zhentian.network.ApiManager;
import com.nordelio.zhentian.http.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class MonthlyRequest {
    MonthlyCallback view;
    ApiManager apiClient;

    public MonthlyRequest(MonthlyCallback view) {
        this.view = view;
        this.apiClient = ApiManager.getInstance();
    }

    /**
     * Sends the four arguments under the keys user_id, login_code, org_id and date; the result is
     * handled in onFinish.
     */
    public void fetchMonthlyReport(String userid, String code, String orgid, String selectedtime) {
        RequestParams params = new RequestParams();

        params.put("user_id", userid);
        params.put("login_code", code);
        params.put("org_id", orgid);
        params.put("date", selectedtime);
        apiClient.fetchMonthOperation(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("MonthlyIMP", "onfinish: " + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    // Code 10000 means success; any other code goes to onError with the server's
                    // msg, while a response lacking code or msg throws JSONException and no
                    // callback runs.
                    if (code == 10000) {
                        String data = obj.getString("data");
                        MonthlyBeen monthlyBeen = new Gson().fromJson(data, MonthlyBeen.class);
                        view.onMonthlyLoaded(monthlyBeen);
                    } else {
                        view.onError(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }
}
