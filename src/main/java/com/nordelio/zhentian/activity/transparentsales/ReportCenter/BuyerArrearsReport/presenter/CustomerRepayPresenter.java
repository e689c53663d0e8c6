/*
 * Makes the customer-debt screen's server calls and reports each outcome to the
 * CustomerDebtCallback given at construction. Each public method builds its own request
 * parameters, calls one ApiManager endpoint and parses the JSON reply in its own ResponseCallback.
 * The methods share only the view and the client, so no call order is required. The list and
 * debt-info requests treat code 10000 as success, while both submit methods pass every code
 * straight to onRepayResult.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.CustomerDebtInfoBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.CustomerRepayListBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.view.CustomerDebtCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerRepayPresenter {
    CustomerDebtCallback view;
    ApiManager apiClient;

    public CustomerRepayPresenter(CustomerDebtCallback view) {
        this.view = view;
        apiClient = ApiManager.getInstance();
    }

    /**
     * offSet and pageSize go to start and limit unchanged, so the caller tracks paging.
     */
    public void loadRepayList(String customerId,String groupId,int offSet,int pageSize){
        RequestParams params = new RequestParams();
        params.put("customer_id", customerId);
        params.put("start", offSet);
        // repay_type defaults to "1" and becomes "2" only when groupId is non-empty, in which case
        // group_id is also sent; TextUtils.isEmpty counts both null and "" as empty.
        String repayType = "1";
        if (!TextUtils.isEmpty(groupId)) {
            params.put("group_id", groupId);
            repayType = "2";
        }
        params.put("repay_type", repayType);
        params.put("limit", pageSize);
        apiClient.fetchCustomerRepayList(params,new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("BuyerArrearsInformation", "onfinishtradeReportCustomerRepayList: " + String.valueOf(response));
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        List<CustomerRepayListBeen> list = new ArrayList<CustomerRepayListBeen>();
                        // Unlike the statistics reply, data here is the array of rows itself, and
                        // each element becomes a CustomerRepayListBeen in order.
                        JSONArray arr = jsonObject.getJSONArray("data");
                        for (int i = 0; i < arr.length(); i++) {
                            CustomerRepayListBeen objBeen = new Gson().fromJson(arr.get(i).toString(), CustomerRepayListBeen.class);
                            list.add(objBeen);
                        }
                        view.onRepayListLoaded(list);
                    } else {
                        view.onError(code,msg);
                    }
                } catch (JSONException e) {
                    // JSON failures are only printed, so the view gets no callback for that reply.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * All three ids are sent as given, without the empty check that loadRepayList makes on
     * groupId.
     */
    public void loadDebtInfo(String orgId,String groupId,String customerId){
        RequestParams params = new RequestParams();
        params.put("org_id", orgId);
        params.put("customer_id",customerId);
        params.put("group_id", groupId);
        apiClient.fetchCustomerDebtInfo(params,new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("BuyerArrearsInformation", "onfinish: " + String.valueOf(response));
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    CustomerDebtInfoBeen obj;
                    // Only code 10000 produces a callback; any other code is dropped, whereas
                    // loadRepayList reports it through onError.
                    if (code == 10000) {
                        String str = jsonObject.getString("data");
                        obj = new Gson().fromJson(str, CustomerDebtInfoBeen.class);
                        view.onDebtInfoLoaded(obj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void submitRepay(String groupId,String customerId,String amount){
        RequestParams params = new RequestParams();
        params.put("customer_id", customerId);
        params.put("group_id", groupId);
        params.put("money", amount);
        apiClient.repayCustomer(params,new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("BuyerArrearsInformation", "onfinish: " + String.valueOf(response));
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // The code and message are passed on whatever their value, so the view decides
                    // success from the code.
                    view.onRepayResult(code,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes the same parameters and handles the reply the same way as submitRepay, but sends
     * through apiClient.handleBad; both report through onRepayResult, so the view cannot tell
     * which method produced a result.
     */
    public void submitRepayAlt(String groupId,String customerId,String amount){
        RequestParams params = new RequestParams();
        params.put("customer_id", customerId);
        params.put("group_id", groupId);
        params.put("money", amount);
        apiClient.handleBad(params,new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("BuyerArrearsInformation", "onfinish: " + String.valueOf(response));
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    view.onRepayResult(code,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
