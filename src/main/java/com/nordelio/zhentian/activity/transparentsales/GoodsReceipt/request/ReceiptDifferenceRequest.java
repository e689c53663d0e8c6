/*
 * Fetches an order's consignment info and delivers it to ReceiptCallback as a GroupConsignInfo, or
 * delivers the server's code and message on failure. The single method builds the form parameters
 * and calls ApiManager. All handling of the reply happens in the asynchronous onFinish handler.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.request;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.callback.ReceiptCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptDifferenceRequest {
    ReceiptCallback callback;
    ApiManager apiManager;

    /**
     * ApiManager is taken from its shared instance once per request object.
     */
    public ReceiptDifferenceRequest(ReceiptCallback callback) {
        this.callback = callback;
        apiManager = ApiManager.getInstance();

    }

    /**
     * All three values go to the server as form fields; order_sn picks the order whose consignment
     * info comes back.
     */
    public void request(final String user_id, final String login_code, String order_sn) {
        RequestParams rp = new RequestParams();
        rp.put("user_id", user_id);
        rp.put("login_code", login_code);
        rp.put("order_sn", order_sn);
        // Only code 10000 reaches onSuccess. Any other code goes to onError, and a response that
        // fails to parse produces no callback at all.
        apiManager.fetchGroupConsignInfo(rp, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("DifferReceiverIMP", "onfinish: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // getString throws when "msg" is missing. Such a response never reaches
                    // onSuccess, even with code 10000.
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        // getString returns the data object as JSON text, which Gson parses again
                        // into GroupConsignInfo.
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
}
