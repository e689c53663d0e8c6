/*
 * Loads a buyer's trade summary and a page of their trades from the server and passes them to a
 * BuyerTransactionCallback. Both methods send user_id, login_code and customer_id, read the code
 * and msg envelope, and on code 10000 map data with Gson into the Been classes; any other code
 * goes to onError with the server's code and msg. A reply that is not valid JSON only prints a
 * stack trace, and the view gets no callback for it.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.BuyerTransactionInformation;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Been.BuyerTransactionList;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback.BuyerTransactionCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyerInfoImp {
    ApiManager apiClient;
    BuyerTransactionCallback view;

    public BuyerInfoImp(BuyerTransactionCallback view) {
        this.view = view;
        apiClient = ApiManager.getInstance();
    }

    /**
     * data is handed to Gson whole, so keys absent from it leave the matching
     * BuyerTransactionInformation fields null instead of failing.
     */
    public void loadTransactionInfo(String user_id, String login_code, String customer_id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", user_id);
        requestParams.put("login_code", login_code);
        requestParams.put("customer_id", customer_id);
        apiClient.fetchCustomerTradeSum(requestParams, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        String data = jsonObject.getString("data");
                        BuyerTransactionInformation informations = new Gson().fromJson(data, BuyerTransactionInformation.class);
                        view.onDetailLoaded(informations);
                    } else {
                        view.onError(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * start is final so the callback can pass it back unchanged to onListLoaded, giving the view
     * the offset the page was requested at; type and limit are forwarded as given.
     */
    public void loadTransactionList(String user_id, String login_code, String customer_id, int type, final int start, int limit) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", user_id);
        requestParams.put("login_code", login_code);
        requestParams.put("customer_id", customer_id);
        requestParams.put("type", type);
        requestParams.put("start", start);
        requestParams.put("limit", limit);
        apiClient.fetchCustomerTradeList(requestParams, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("BuyerInformationsImp", "onfinish: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        List<BuyerTransactionList> transactionLists = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Each element is turned back into JSON text and parsed on its own; an
                        // empty array still yields an empty list and a call to onListLoaded, not
                        // onError.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String s = jsonArray.get(i).toString();
                            BuyerTransactionList transactionList = new Gson().fromJson(s, BuyerTransactionList.class);
                            transactionLists.add(transactionList);
                        }
                        view.onListLoaded(transactionLists, start);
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
