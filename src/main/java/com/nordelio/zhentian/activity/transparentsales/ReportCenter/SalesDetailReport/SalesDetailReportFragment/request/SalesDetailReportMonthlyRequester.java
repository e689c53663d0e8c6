/*
 * Fetches a month's sales report for a user and organisation and passes it to a
 * MonthReportCallback. loadMonthlyReport sends four params through ApiManager.fetchMonthSaleSum.
 * The response handler logs the raw body and checks the envelope code. On 10000 it converts the
 * whole "data" object with a single Gson call, including the nested sale_list. Other codes go to
 * onError, and JSON errors are printed without any callback.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.request;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportMonthlyBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.callback.MonthReportCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesDetailReportMonthlyRequester {
    ApiManager client;
    /**
     * Every result or error for this requester is reported here.
     */
    MonthReportCallback view;

    public SalesDetailReportMonthlyRequester(MonthReportCallback view) {
        this.view = view;
        client = ApiManager.getInstance();
    }

    /**
     * Unlike the daily request, this one has no start or limit, so the whole month arrives in one
     * response.
     */
    public void loadMonthlyReport(String user_id,String login_code,String org_id,String date){
        RequestParams params = new RequestParams();
        params.put("user_id",user_id);
        params.put("login_code",login_code);
        params.put("org_id",org_id);
        params.put("date",date);
        client.fetchMonthSaleSum(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // The full response body is logged at info level on every call.
                Log.i("SalesDetailReportMonthl", "onfinish: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    // msg is read before the code check, so a response missing "msg" fails on both
                    // the success and error paths.
                    String msg = object.getString("msg");
                    if (code == 10000){
                        String data = object.getString("data");
                        // Gson maps the data object straight onto the bean. Keys it does not know
                        // are ignored, and missing ones leave fields null.
                        SalesDetailReportMonthlyBeen been = new Gson().fromJson(data,SalesDetailReportMonthlyBeen.class);
                        view.onMonthReportLoaded(been);
                    }else {
                        view.onError(code,msg);
                    }
                } catch (JSONException e) {
                    // Only printed; the view hears nothing about a malformed response.
                    e.printStackTrace();
                }
            }
        });

    }
}
