/*
 * Fetches a delivery order's details and its base, market and stall names from the server, and
 * builds a product line from a locally stored common product, handing each result to a
 * GroupConsignView. Both network methods post user_id and login_code plus one key, and parse the
 * reply as JSON with code, msg and data. They call the view only when code is 10000; other codes,
 * and JSON errors after the stack trace, end without a callback. addProductToConsign reads only
 * the local database and needs no earlier call.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.GroupConsignView;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import mysql.com.CommonProduct;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDeliverGoodsPresenter {
    /**
     * api is the shared ApiManager instance; view receives every result and is held for the
     * presenter's whole lifetime.
     */
    ApiManager api;
    GroupConsignView view;

    public AddDeliverGoodsPresenter(GroupConsignView view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    public void fetchGroupConsignInfo(String userId, String loginCode, String orderSn) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", loginCode);
        params.put("order_sn", orderSn);
        // The data field is itself a JSON string that Gson maps onto GroupConsignInfo; Gson
        // mapping errors are unchecked and are not caught by the JSONException handler.
        api.fetchGroupConsignInfo(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseInfo) {
                try {
                    Log.i("AddDeliverGoodsIMP", "onfinish: " + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        GroupConsignInfo consignInfo = gson.fromJson(data, GroupConsignInfo.class);
                        view.onDataLoaded(consignInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void fetchBaseMarketStallNames(String userId, String loginCode, String orderSn) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", loginCode);
        // The orderSn argument is posted under the key group_id, not order_sn.
        params.put("group_id", orderSn);
        api.fetchConsignAddInfo(params, new ResponseCallback() {

            @Override
            public void onFinish(String responseInfo) {
                Log.i("AddDeliverGoodsIMP", "onfinish: " + responseInfo);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        String data = jsonObject.getString("data");
                        // data is parsed a second time as an object; all three name fields must be
                        // present, or getString throws and the view hears nothing.
                        JSONObject json = new JSONObject(data);
                        String base_names = json.getString("base_name");
                        String market_names = json.getString("market_name");
                        String stalls_names = json.getString("stalls_name");
                        view.submitConsign(base_names, market_names, stalls_names);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void addProductToConsign(String string, String groupNum, String totalWeight) {
        // string must parse as a long (a local common product id), or Long.valueOf throws
        // NumberFormatException to the caller; an id with no stored product returns without
        // notifying the view.
        long id = Long.valueOf(string);
        Log.i("AddDeliverGoodsIMP", "onActivityResult: " + id);
        CommonProduct byCommonProductById = DatabaseManager.getInstance().getCommonProductById(id);
        if (byCommonProductById == null) {
            return;
        }
        GroupConsignInfo.Products temp = new GroupConsignInfo.Products();
        if (byCommonProductById.getType().equals("1")) {
            temp.setDingzhong(temp.getWeight());
        }
        temp.setProduct_id(byCommonProductById.getProduct_id());
        temp.setProduct_name(byCommonProductById.getProduct_name());
        // Count and total weight come from the caller, while the confirmed count and weight start
        // at "0" for a new line.
        temp.setNumber(groupNum);
        temp.setWeight(totalWeight);
        temp.setConfirm_number("0");
        temp.setConfirm_weight("0");
        temp.setType(byCommonProductById.getType());
        temp.setSpec_id(byCommonProductById.getSpec_id());
        temp.setUnit(byCommonProductById.getUnit());
        temp.setProduct_type(byCommonProductById.getProduct_type());
        temp.setProduct_class(byCommonProductById.getProduct_class());
        // Dingzhong always ends up as the stored product's weight, whatever its type.
        temp.setDingzhong(byCommonProductById.getWeight());

        view.onProductSelected(temp);
    }
}
