/*
 * Fetches the group-base list for a user and organisation and hands the parsed records to a
 * TradeGroupListener. loadAdministrationList puts user_id, login_code and org_id into request
 * parameters and passes them to ApiManager.fetchGroupBase. The text delivered to onFinish is
 * parsed as a JSON object. Only when its code is 10000 is each element of data mapped to a
 * TradeManageGroupBase with Gson, and the whole list delivered in one onListLoaded call.
 */
package com.nordelio.zhentian.activity.transparentsales.Base.request;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.Base.Been.TradeManageGroupBase;
import com.nordelio.zhentian.activity.transparentsales.Base.listener.TradeGroupListener;
import com.nordelio.zhentian.network.ApiManager;
import com.nordelio.zhentian.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseAdministrationRequest {

    /**
     * Supplied once at construction; it is the only consumer of results from every load call.
     */
    TradeGroupListener listener;
    ApiManager apiClient;

    public BaseAdministrationRequest(TradeGroupListener tradeGroupListener) {
        this.listener = tradeGroupListener;
        apiClient = ApiManager.getInstance();
    }

    public void loadAdministrationList(String user_id,String login_code,String org_id) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", user_id);
        requestParams.put("login_code", login_code);
        requestParams.put("org_id", org_id);
        apiClient.fetchGroupBase(requestParams, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("BaseAdministrationIMP", "onfinish: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // The msg value is read but not kept. getString throws JSONException when msg
                    // is absent, so such a response also produces no callback.
                    jsonObject.getString("msg");
                    // Any other code, or any JSONException while parsing, ends here with no
                    // listener call, so the caller gets no signal.
                    if (code == 10000) { // 数据返回成功
                        List<TradeManageGroupBase> groupBaseList = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getString returns each element as JSON text, which Gson then maps
                            // onto the bean's fields.
                            String obj = jsonArray.getString(i);
                            Gson gson = new Gson();
                            TradeManageGroupBase tradeManageGroupBase = gson.fromJson(obj, TradeManageGroupBase.class);
                            groupBaseList.add(tradeManageGroupBase);

                        }
                        // An empty data array still calls the listener, with an empty list.
                        listener.onListLoaded(groupBaseList);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
