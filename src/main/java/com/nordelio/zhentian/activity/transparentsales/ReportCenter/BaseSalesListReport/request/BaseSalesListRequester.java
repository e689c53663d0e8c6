/*
 * Sends the detail query (user, login code, org, base, period type, date) through the shared
 * ApiManager and turns the reply into a callback. The JSON "code" chooses the path: 10000 parses
 * "data" with Gson and passes it to onSuccess, and any other code goes to onError with the
 * server's "msg". The listener set in the constructor receives every result. A JSONException is
 * only printed, so in that case the listener gets neither call.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.request;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.Been.BaseSalesListBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport.callback.BaseSalesListCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 透明销售->系统详情 请求
 */

public class BaseSalesListRequester {
    BaseSalesListCallback listener;
    ApiManager client;

    public BaseSalesListRequester(BaseSalesListCallback listener) {
        this.listener = listener;
        // Uses the single shared ApiManager instance rather than building a new client.
        client = ApiManager.getInstance();
    }

    public void requestList(String userId, String loginCode, String orgId, String baseId, int dateType, String date) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", loginCode);
        params.put("org_id", orgId);
        // The base id is sent under the key group_id.
        params.put("group_id", baseId);
        // Period type: 1 day, 2 month, 3 year, matching the summary screen's values.
        params.put("type", dateType);
        params.put("date", date);
        client.fetchBaseSaleInfo(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                Log.i("BaseSalesListIMP", "onfinish: " + responseString);
                JSONObject object = null;
                try {
                    object = new JSONObject(responseString);
                    int code = object.getInt("code");
                    // msg is read before the code is checked, so a reply without "msg" throws here
                    // and goes to the catch, even on success.
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        // getString returns the data object as JSON text, which Gson then parses
                        // into BaseSalesListBeen.
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        BaseSalesListBeen result = gson.fromJson(data, BaseSalesListBeen.class);
                        listener.onSuccess(result);
                    } else {
                        listener.onError(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
