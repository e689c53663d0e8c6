/*
 * Loads one settlement order by user, login code and order number and reports it to an
 * OrderListener. The response JSON's code decides the path: 10000 parses data into a
 * SettlementOrderBeen and passes it to onOrderLoaded.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.Settlement.Been.SettlementOrderBeen;
import com.nordelio.zhentian.activity.transparentsales.Settlement.callback.OrderListener;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SettlementOrderPresenter {
    ApiManager api;
    OrderListener view;

    public SettlementOrderPresenter(OrderListener view) {
        this.view = view;
        this.api = ApiManager.getInstance();
    }

    public void loadSettlementOrder(String userId, String loginCode, String orderSn) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", loginCode);
        params.put("order_sn", orderSn);
        api.fetchBalanceData(params, new ResponseCallback() {


            @Override
            public void onFinish(String result) {
                Log.i("SettlementOrderIMP", "onfinish: " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    // getInt and getString throw JSONException if code or msg is missing, which
                    // skips both callbacks and only prints the trace.
                    String message = object.getString("msg");
                    if (code == 10000) {
                        String data = object.getString("data");
                        // A new Gson is created for each response; fields are matched by their
                        // underscored JSON names, and malformed data throws Gson's unchecked
                        // JsonSyntaxException rather than a JSONException.
                        SettlementOrderBeen settlementOrderBeen = new Gson().fromJson(data, SettlementOrderBeen.class);
                        view.onOrderLoaded(settlementOrderBeen);
                    } else {
                        // Runs for every code other than 10000.
                        view.onFailure(code, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
