/*
 * Loads one page of shipping records for a group and hands them to a ShippingListCallback. The
 * reply's data array is mapped element by element with Gson into ShippingManagementListBeen
 * objects. After each parsed reply the view also gets the code and msg through onError.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.ShippingManagementListBeen;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.ShippingListCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShippingManagementListPresenter {
    ApiManager api;
    /**
     * view receives both the loaded list and the code and msg of each reply.
     */
    ShippingListCallback view;

    public ShippingManagementListPresenter(ShippingListCallback view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    /**
     * 加载数据
     * @param userid
     * @param login_code
     * @param group_id
     * @param type
     * @param page
     */
    public void loadShippingList(String userid, String login_code, String group_id, String type, String page, String limit){
        RequestParams params = new RequestParams();
        params.put("user_id", userid);
        params.put("login_code", login_code);
        params.put("group_id", group_id);
        params.put("type", type);
        // The page argument is posted under the key start, and limit is posted unchanged.
        params.put("start", page);
        params.put("limit", limit);

        api.fetchReceiveList(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseInfo) {
                try {
                    Log.i("ShippingManagementListI", "onfinish: " + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    // On code 10000 the whole list is built before any callback, so the view gets
                    // either the full page or, after a JSONException, nothing.
                    if (code == 10000) {
                        List<ShippingManagementListBeen> shippingManagementListBeen = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object o = jsonArray.get(i).toString();
                            Gson gson = new Gson();
                            ShippingManagementListBeen been = gson.fromJson(o.toString(), ShippingManagementListBeen.class);
                            shippingManagementListBeen.add(been);
                        }
                        // An empty data array still delivers an empty list.
                        view.onShippingListLoaded(shippingManagementListBeen);
                    }
                    // This runs after the success path too, so listeners see onError with code
                    // 10000 after every loaded list.
                    view.onError(code, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
