/*
 * Fetches the list of featured sale products and hands it to a SelectionView. The reply's data
 * array is parsed element by element into SelectionBeen objects in server order. Code 10000 sends
 * the list to showSelections, any other code sends the reply's code and msg to onError, and a
 * reply that fails JSON parsing is only printed.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.SelectionBeen;
import com.nordelio.zhentian.activity.transparentsales.buySystem.callback.SelectionView;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectionPresenter {

    ApiManager api;
    SelectionView view;


    /**
     * Takes the shared ApiManager instance once; the one request in this class goes through it.
     */
    public SelectionPresenter(SelectionView view){
        this.view = view;
        api = ApiManager.getInstance();
    }


    /**
     * 请求售卖系统精选产品列表
     */
    public void loadSelections() {
        RequestParams params = new RequestParams();
        api.fetchWaresOrgList(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("SelectionSystemIMP", "onfinish: "+response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if(code == 10000){
                        // An empty data array still leads to a showSelections call with an empty
                        // list.
                        List<SelectionBeen> members = new ArrayList<>();
                        JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SelectionBeen been = new Gson().fromJson(jsonArray.get(i).toString(),SelectionBeen.class);
                            members.add(been);
                        }
                        view.showSelections(members);
                    }else{
                        view.onError(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
