/*
 * Fetches the details of one clearing bill by order number and passes the result to a
 * ClearingBillReportView. loadClearingBill sends the user id, login code and order number through
 * ApiManager.fetchBalanceInfo. The response callback reads the JSON envelope. When code is 10000
 * it decodes the data field with Gson into ClearingBillReportBeen; any other code sends code and
 * msg to showError.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Been.ClearingBillReportBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.view.ClearingBillReportView;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ClearingBillReportPresenter {
    ClearingBillReportView view;
    ApiManager api;

    public ClearingBillReportPresenter(ClearingBillReportView view) {
        this.view = view;
        // The shared ApiManager instance is looked up once here and reused for every load.
        api = ApiManager.getInstance();
    }

    /**
     * 清算账单明细
     */
    public void loadClearingBill(String userId, String login_code, String order_sn) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", login_code);
        params.put("order_sn", order_sn);
        api.fetchBalanceInfo(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                Log.i("ClearingBillReportIMP", "onfinish: " + responseString);

                try {
                    // If the response is not valid JSON, or lacks code or msg, a JSONException is
                    // thrown and only printed, so the view gets neither call.
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        // getString returns a nested object as its JSON text, which is the form
                        // Gson parses on the next line.
                        String data = jsonObject.getString("data");

                        ClearingBillReportBeen clearingBillReportBeen = new Gson().fromJson(data, ClearingBillReportBeen.class);
                        view.showClearingBill(clearingBillReportBeen);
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
