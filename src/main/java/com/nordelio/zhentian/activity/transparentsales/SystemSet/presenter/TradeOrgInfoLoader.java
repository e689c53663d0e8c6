/*
 * Fetches one organisation's details by org_id through ApiManager.fetchOrgInfo and reports the
 * result to a TradeOrgListener. Any code other than 10000 goes to onFailed with the message.
 * Otherwise the data object is read by Gson and passed to onInfoLoaded. A reply that fails to
 * parse is printed and no callback runs.
 */
package com.nordelio.zhentian.activity.transparentsales.SystemSet.presenter;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.Been.TradeManageOrgInfoBeen;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.listener.TradeOrgListener;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeOrgInfoLoader {
    ApiManager api;
    TradeOrgListener view;

    public TradeOrgInfoLoader(TradeOrgListener view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    /**
     * 加载org信息
     *
     * @param org_id
     */
    public void loadOrgInfo(String org_id) {
        RequestParams params = new RequestParams();
        params.put("org_id", org_id);
        api.fetchOrgInfo(
                params,
                new ResponseCallback() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            if (code != 10000) {
                                view.onFailed(msg);
                            } else {
                                // getString gives the data object's JSON text, which Gson then
                                // maps onto TradeManageOrgInfoBeen by field name.
                                String data = object.getString("data");
                                TradeManageOrgInfoBeen been = new Gson().fromJson(data, TradeManageOrgInfoBeen.class);

                                // Gson returns null for an empty data string, and in that case
                                // neither callback runs.
                                if (been != null) {
                                    view.onInfoLoaded(been);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
        );

    }
}
