/*
 * Fetches a year's sales report and passes it to a YearReportCallback. The flow mirrors the
 * monthly request: four params go to ApiManager.fetchYearSaleSum. The raw body is logged and the
 * envelope code is checked. Code 10000 turns "data" into a SalesDetailReportYearBeen through Gson,
 * while other codes go to onError. A JSONException is printed and produces no callback.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.request;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportYearBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.callback.YearReportCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesDetailReportYearRequester {
    ApiManager client;
    /**
     * All outcomes of loadYearReport are delivered to this object.
     */
    YearReportCallback view;

    public SalesDetailReportYearRequester(YearReportCallback view) {
        this.view = view;
        client = ApiManager.getInstance();
    }

    /**
     * No paging parameters are sent; the date value selects the year on the server side, with no
     * format check made here.
     */
    public void loadYearReport(String user_id,String login_code,String org_id,String date){
        RequestParams params = new RequestParams();
        params.put("user_id",user_id);
        params.put("login_code",login_code);
        params.put("org_id",org_id);
        params.put("date",date);
        client.fetchYearSaleSum(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // Logs each raw response at info level before parsing.
                Log.i("SalesDetailReportYearIM", "onfinish: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    // Both "code" and "msg" must be present. If either is missing, the catch block
                    // runs and no callback fires.
                    String msg = object.getString("msg");
                    if (code == 10000){
                        String data = object.getString("data");
                        // A single Gson pass builds the summary and the nested SaleList entries
                        // together.
                        SalesDetailReportYearBeen been = new Gson().fromJson(data,SalesDetailReportYearBeen.class);
                        view.onYearReportLoaded(been);
                    }else {
                        view.onError(code,msg);
                    }
                } catch (JSONException e) {
                    // The exception is swallowed after printing, so the view is never told the
                    // load failed.
                    e.printStackTrace();
                }
            }
        });
    }
}
