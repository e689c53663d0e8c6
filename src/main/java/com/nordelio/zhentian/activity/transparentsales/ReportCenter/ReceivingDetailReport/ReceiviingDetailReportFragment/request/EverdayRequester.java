/*
 * Sends the daily receiving-summary query through the shared ApiManager and turns the reply into
 * one EverdayCallback call. The constructor fixes the listener and the singleton. Then request
 * builds four form parameters and, once ApiManager reports the reply text, reads the code/msg
 * envelope and either hands the data to Gson or forwards code and msg.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.request;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.Been.ReceiviingDetailReportEverdayBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.callback.EverdayCallback;
import com.nordelio.zhentian.network.ApiManager;
import com.nordelio.zhentian.http.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class EverdayRequester {

    ApiManager apiManager;
    EverdayCallback callback;

    /**
     * The callback is set once, so every request made on this instance reports to the same
     * listener.
     */
    public EverdayRequester(EverdayCallback callback) {
        this.callback = callback;
        apiManager = ApiManager.getInstance();
    }

    /**
     * Returns as soon as the call is handed to ApiManager; the outcome arrives later in onFinish.
     */
    public void request(String userId, String loginCode, String orgId, String date) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", loginCode);
        params.put("org_id", orgId);
        params.put("date", date);
        apiManager.fetchDayReceiveSum(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("ReceiviingDetailReportE", "onfinish: " + response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // getInt and getString throw JSONException when code or msg is missing, which
                    // sends such a reply to the catch.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Only 10000 counts as success. For example, code 10001 with msg "x" calls
                    // onError(10001, "x").
                    if (code == 10000) {
                        // The data value is taken as text and then parsed a second time by Gson
                        // into the been.
                        String data = jsonObject.getString("data");
                        ReceiviingDetailReportEverdayBeen been = new Gson().fromJson(data, ReceiviingDetailReportEverdayBeen.class);
                        callback.onSuccess(been);
                    } else {
                        callback.onError(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
