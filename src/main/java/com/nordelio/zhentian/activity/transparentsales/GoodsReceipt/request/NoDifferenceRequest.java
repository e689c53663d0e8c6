/*
 * Wraps two server calls for a receipt that matches what was shipped. request fetches the order's
 * consignment info and hands it to the callback as a GroupConsignInfo. confirm posts a receipt of
 * type 2 with no products, model or image. Both answer through ReceiptErrorCallback from the
 * asynchronous onFinish handler, and confirm reports every parsed reply through onError, success
 * codes included, so the caller must read the code.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.request;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.callback.ReceiptErrorCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class NoDifferenceRequest {
    /**
     * Receives the outcome of both calls; it is set once in the constructor and is not checked for
     * null before use.
     */
    ReceiptErrorCallback callback;
    ApiManager apiManager;

    public NoDifferenceRequest(ReceiptErrorCallback callback) {
        this.callback = callback;
        apiManager = ApiManager.getInstance();

    }

    /**
     * Looks up the consignment info for the order. The callback's onSuccess runs only for code
     * 10000; other codes go to onError, and parse failures give no callback.
     */
    public void request(final String user_id, final String login_code, String order_sn) {
        RequestParams rp = new RequestParams();
        rp.put("user_id", user_id);
        rp.put("login_code", login_code);
        rp.put("order_sn", order_sn);
        apiManager.fetchGroupConsignInfo(rp, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("NoDifferenceInGoodsDeli", "onfinish: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        // data is taken as its JSON text and parsed a second time by Gson into
                        // GroupConsignInfo.
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        GroupConsignInfo groupConsignInfo = gson.fromJson(data, GroupConsignInfo.class);
                        callback.onSuccess(groupConsignInfo);
                    } else {
                        callback.onError(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });
    }

    public void confirm(final String user_id, final String login_code, String order_sn) {
        RequestParams rp = new RequestParams();
        rp.put("user_id", user_id);
        rp.put("login_code", login_code);
        // Type is fixed at 2 and products, model and img go out as empty strings, so the server
        // receives no per-product figures.
        rp.put("type", "2");
        rp.put("order_sn", order_sn);
        rp.put("products", "");
        rp.put("model", "");
        rp.put("img", "");
        apiManager.confirmReceive(rp, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("NoDifferenceInGoodsDeli", "onfinish: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Even code 10000 lands in onError here, so the caller tells success from
                    // failure by the code alone.
                    callback.onError(code, msg);
                } catch (JSONException e) {
                    // A reply that does not parse is only printed, so the caller gets no callback
                    // for it.
                    e.printStackTrace();

                }

            }
        });
    }
}
