/*
 * Sends an order number to the server through the shared ApiManager and turns the JSON reply into
 * calls on the LogisticsInfoView given at construction. Both queries put order_sn into
 * RequestParams, read the reply's code and msg fields in the callback, and pick which view method
 * to call from them. Only queryLogisticsInfo parses the data field, using Gson, into a
 * LogisticsInfoBeen.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.request;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.Logistics.Been.LogisticsInfoBeen;
import com.nordelio.zhentian.activity.transparentsales.Logistics.view.LogisticsInfoView;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsInfoRequest {

    ApiManager client;
    LogisticsInfoView view;

    public LogisticsInfoRequest(LogisticsInfoView view){
        this.view = view;
        this.client = ApiManager.getInstance();
    }
    //查询物流信息
    public void queryLogisticsInfo(String order_sn){
        RequestParams params = new RequestParams();
        params.put("order_sn",order_sn);
        // The view is called from inside the callback's onFinish, not before this method returns
        // its own result.
        client.fetchLogisticsInfo(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("BaiDuMapIMP", "onfinish: " + response);
                try {
                    JSONObject loginObj = new JSONObject(response);
                    int code = loginObj.getInt("code");
                    String msg = loginObj.getString("msg");
                    // Only code 10000 leads to reading and parsing data; any other code goes to
                    // onInfoFailed together with the server's msg.
                    if (code == 10000) {
                        String object = loginObj.getString("data");
                        LogisticsInfoBeen been =  new Gson().fromJson(object,LogisticsInfoBeen.class);
                        view.onLogisticsInfoLoaded(been);
                    }else {
                        view.onInfoFailed(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //查询追踪详情
    public void queryLogisticsDetail(String order_sn){
        RequestParams params = new RequestParams();
        params.put("order_sn",order_sn);
        client.sendNoticeToDriver(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("BaiDuMapIMP", "onfinish: " + response);
                try {
                    JSONObject loginObj = new JSONObject(response);
                    int code = loginObj.getInt("code");
                    String msg = loginObj.getString("msg");
                    // Every reply that parses, whatever its code, is passed to onInfoError with
                    // its code and msg; the data field is never read here.
                    view.onInfoError(code,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
