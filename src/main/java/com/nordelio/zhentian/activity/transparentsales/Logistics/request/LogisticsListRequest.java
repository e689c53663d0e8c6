/*
 * Asks the server, through the shared ApiManager, for the logistics entries of one group and hands
 * the result to the LogisticsListView given at construction. The reply's code decides the path.
 * Code 10000 turns each element of the data array into a LogisticsListBeen with Gson and delivers
 * the list in array order. Any other code passes code and msg to onListFailed.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.request;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.Logistics.Been.LogisticsListBeen;
import com.nordelio.zhentian.activity.transparentsales.Logistics.view.LogisticsListView;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsListRequest {
    ApiManager client;
    LogisticsListView view;
    public LogisticsListRequest(LogisticsListView view){
        this.view = view;
        this.client = ApiManager.getInstance();
    }
    //按分组查询物流列表
    public void queryGroupLogistics(String group_id){
        RequestParams params = new RequestParams();
        params.put("group_id",group_id);
        client.fetchLogisticsList(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("LogisticsIMP", "onfinish:zz " + response);
                try {
                    JSONObject loginObj = new JSONObject(response);
                    int code = loginObj.getInt("code");
                    String msg = loginObj.getString("msg");
                    if (code == 10000) {
                        List<LogisticsListBeen> list = new ArrayList<>();
                        JSONArray object = loginObj.getJSONArray("data");
                        // Each element is turned back into a JSON string before Gson parses it. An
                        // empty data array still calls onLogisticsListLoaded, with an empty list.
                        for (int i = 0; i < object.length(); i++) {
                            Object json = object.get(i);
                            list.add(new Gson().fromJson(json.toString(),LogisticsListBeen.class));
                        }
                        view.onLogisticsListLoaded(list);
                    }else {
                        view.onListFailed(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
