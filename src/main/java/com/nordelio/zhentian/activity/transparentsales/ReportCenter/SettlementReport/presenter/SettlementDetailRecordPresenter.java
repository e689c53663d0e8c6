/*
 * Loads the settlement summary for an organization, type and date and passes it to a
 * SettlementDetailRecordView. loadSettlementDetail posts the user id, login code, org id, type and
 * date through ApiManager.fetchBalanceInfoSum. The callback parses the JSON envelope. When code is
 * 10000 it decodes data into SettlementDetailRecordBeen with Gson; otherwise code and msg go to
 * showError.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Been.SettlementDetailRecordBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.view.SettlementDetailRecordView;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SettlementDetailRecordPresenter {
    SettlementDetailRecordView view;
    ApiManager api;

    public SettlementDetailRecordPresenter(SettlementDetailRecordView view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    /**
     * 加载结算单列表
     */
    public void loadSettlementDetail(String userId, String login_code, int type, String org_id, String date) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", login_code);
        params.put("org_id", org_id);
        // type is an int, and RequestParams sends it as decimal text alongside the string values.
        params.put("type", type);
        params.put("date", date);
        api.fetchBalanceInfoSum(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                Log.i("SettlementDetailRecordI", "onfinish: " + responseString);

                try {
                    // Malformed JSON, or a missing code or msg key, ends in the catch below, where
                    // the error is printed and the view is not notified.
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        // data is read as text, and a nested object comes back as its JSON string
                        // so Gson can decode it.
                        String data = jsonObject.getString("data");

                        SettlementDetailRecordBeen settlementDetailRecordBeen = new Gson().fromJson(data, SettlementDetailRecordBeen.class);
                        view.showSettlementDetail(settlementDetailRecordBeen);
                    } else {
                        view.showError(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
