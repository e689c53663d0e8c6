/*
 * Fetches a page of a buyer's repayment records from the server, maps each element of data to
 * PaymentHistoryBeen with Gson and hands the list, together with the requested start, to
 * onHistoryLoaded. A code other than 10000 goes to onError with the server's code and msg; a reply
 * that is not valid JSON only prints a stack trace and the view is not called.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.PaymentHistoryBeen;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback.PaymentHistoryCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyerPaymentHistoryImp {
    ApiManager apiClient;
    PaymentHistoryCallback view;

    public BuyerPaymentHistoryImp(PaymentHistoryCallback view) {
        this.view = view;
        apiClient = ApiManager.getInstance();
    }

    /**
     * start is final so the callback can echo it back to the view; customer_id and limit are
     * forwarded as given.
     */
    public void loadPaymentHistory(String user_id, String login_code, String customer_id, final int start, int limit) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", user_id);
        requestParams.put("login_code", login_code);
        // repay_type is fixed at "1" for every call, so callers cannot request any other kind of
        // record through this class.
        requestParams.put("repay_type", "1");
        requestParams.put("customer_id", customer_id);
        requestParams.put("start", start);
        requestParams.put("limit", limit);
        apiClient.fetchCustomerRepayRecords(requestParams, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("BuyerPaymentHistoryImp", "onfinish: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        List<PaymentHistoryBeen> paymentHistoryBeens = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // An empty data array still yields onHistoryLoaded with an empty list; a
                        // missing or non-array data throws JSONException and ends in the catch
                        // with no callback.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String s = jsonArray.get(i).toString();
                            PaymentHistoryBeen paymentHistoryBeen = new Gson().fromJson(s, PaymentHistoryBeen.class);
                            paymentHistoryBeens.add(paymentHistoryBeen);
                        }
                        view.onHistoryLoaded(paymentHistoryBeens, start);
                    } else {
                        view.onError(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
