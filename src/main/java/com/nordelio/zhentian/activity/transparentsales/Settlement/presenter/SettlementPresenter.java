/*
 * Loads the settlement summary for a chat group and passes it to a SettlementCallback. The request
 * is keyed by user id, login code and group id; a code of 10000 parses data into a SettlementBeen
 * for onSettlementLoaded, and any other code goes to onFailure with the server's msg.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.Settlement.Been.SettlementBeen;
import com.nordelio.zhentian.activity.transparentsales.Settlement.callback.SettlementCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SettlementPresenter {
    ApiManager api;
    SettlementCallback view;

    public SettlementPresenter(SettlementCallback view) {
        this.view = view;
        this.api = ApiManager.getInstance();
    }

    public void loadSettlement(String userId, String loginCode, String orderSn, String groupId) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", loginCode);
        // The group id is the only selector besides the user credentials; it is also logged, so
        // the requested group shows in the log.
        params.put("group_id", groupId);
        Log.i("SettlementIMP", "tradeBalanceList: " + groupId);
        api.fetchBalanceList(params, new ResponseCallback() {


            @Override
            public void onFinish(String result) {
                Log.i("SettlementIMP", "onfinish: " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    String message = object.getString("msg");
                    if (code == 10000) {
                        String data = object.getString("data");
                        SettlementBeen settlementBeen = new Gson().fromJson(data, SettlementBeen.class);
                        // Logs the object through the default toString, since SettlementBeen does
                        // not override it.
                        Log.i("SettlementIMP", "onfinish: " + settlementBeen);
                        view.onSettlementLoaded(settlementBeen);
                    } else {
                        view.onFailure(code, message);
                    }
                } catch (JSONException e) {
                    // A missing or mistyped code or msg ends here with only a printed trace;
                    // neither callback runs.
                    e.printStackTrace();
                }
            }

        });
    }

}
