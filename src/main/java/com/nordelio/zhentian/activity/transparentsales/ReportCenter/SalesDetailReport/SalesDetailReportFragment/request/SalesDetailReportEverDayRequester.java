/*
 * Requests one page of daily sales data and delivers the parsed result to a DayReportCallback.
 * loadEverDayReport packs the user, org, date and paging values into RequestParams and calls
 * ApiManager.fetchDaySaleSum. The response handler reads the JSON envelope. On code 10000 it
 * reports the "sum" summary when start is 0, then the rows of "list". Any other code goes to
 * onError with the server message. A JSONException is only printed, so the callback then receives
 * nothing.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.request;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportEverDayBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Been.SalesDetailReportEverDayListBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.callback.DayReportCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesDetailReportEverDayRequester {
    ApiManager client;
    /**
     * Receives every result and error from this requester; a single requester reports to the same
     * callback for all its calls.
     */
    DayReportCallback callback;

    public SalesDetailReportEverDayRequester(DayReportCallback callback) {
        this.callback = callback;
        client = ApiManager.getInstance();
    }

    /**
     * The method returns before any data arrives; results come later through the callback. For
     * example, start 0 yields onDayReportLoaded then onDayListLoaded, while start 20 yields only
     * onDayListLoaded.
     */
    public void loadEverDayReport(String user_id,String login_code,String org_id,
                                  String date,int start,int limit){
        RequestParams params = new RequestParams();
        params.put("user_id",user_id);
        params.put("login_code",login_code);
        params.put("org_id",org_id);
        params.put("date",date);
        params.put("start",start);
        params.put("limit",limit);
        client.fetchDaySaleSum(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getInt and getString throw JSONException when a key is missing. An envelope
                    // without "msg" therefore ends in the catch below, even when code is 10000.
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000){
                        // "data" is read as text and parsed again, so it must hold a JSON object
                        // for the next line to succeed.
                        String data = object.getString("data");
                        JSONObject json = new JSONObject(data);
                        // the summary is only read for the first page
                        if (start == 0){
                            // A missing "sum" throws here, before the list is read, so neither the
                            // summary nor the list callback runs.
                            String sum = json.getString("sum");
                            SalesDetailReportEverDayBeen been = new Gson().fromJson(sum,SalesDetailReportEverDayBeen.class);
                            callback.onDayReportLoaded(been);
                        }
                        // getJSONArray throws if "list" is absent or not an array. On the first
                        // page onDayReportLoaded has already fired by then, but onDayListLoaded
                        // never will.
                        JSONArray array = json.getJSONArray("list");
                        List<SalesDetailReportEverDayListBeen> list = new ArrayList<>();
                        // Each element is turned back into JSON text and parsed on its own. An
                        // empty array still yields a call with an empty list.
                        for (int i = 0;i<array.length();i++){
                            SalesDetailReportEverDayListBeen everDayListBeen = new Gson().fromJson(array.get(i).toString(),SalesDetailReportEverDayListBeen.class);
                            list.add(everDayListBeen);
                        }
                        callback.onDayListLoaded(list);
                    }else {
                        callback.onError(code,msg);
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed; the callback gets neither data nor onError,
                    // so any loading state it waits on is never ended.
                    e.printStackTrace();
                }
            }
        });
    }
}
