/*
 * Sends a real-time sales query through the shared ApiManager and turns the JSON reply into a
 * RealTimeSalesBeen for the listener given at construction. loadRealTimeSales builds the form
 * parameters and passes an anonymous ResponseCallback. The reply's code field decides which
 * listener method runs.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.Been.RealTimeSalesBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.callback.RealTimeSalesListener;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RealTimeSalesPresenter {
    RealTimeSalesListener callback;
    ApiManager apiClient;

    public RealTimeSalesPresenter(RealTimeSalesListener callback) {
        this.callback = callback;
        apiClient = ApiManager.getInstance();
    }

    /**
     * 加载数据
     */
    public void loadRealTimeSales(String user_id, String login_code, String org_id, String group_id, String type) {

        // All five values go into the request as given, including nulls, in the order the server
        // receives them.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("login_code", login_code);
        params.put("type", type);
        params.put("group_id",group_id);
        params.put("org_id", org_id);
        apiClient.fetchRealTimeSale(params, new ResponseCallback() {
            @Override
            public void onResult(String data) {
                Log.i("RealTimeDynamicSalesTab", "onfinish: " + data);
                try {
                    JSONObject json = new JSONObject(data);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    // Only code 10000 leads to parsing the data field. Any other code goes to
                    // onError with the server's msg, and data is not read.
                    if (code == 10000) {
                        String rows = json.getString("data");
                        // The data field is read as a string and handed to Gson. A missing data
                        // field throws JSONException before onSuccess runs.
                        RealTimeSalesBeen reportBeen = new Gson().fromJson(rows, RealTimeSalesBeen.class);
                        callback.onSuccess(reportBeen);
                    } else {
                        callback.onError(code, msg);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or lacks code, msg or data, ends here, and neither
                    // listener method is called.
                    e.printStackTrace();
                }
            }
        });
    }
}
