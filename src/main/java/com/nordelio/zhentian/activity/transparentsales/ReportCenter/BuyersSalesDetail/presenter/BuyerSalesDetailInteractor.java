/*
 * Requests one page of a customer's sales records and turns the reply into objects for a
 * BuyerSalesDetailView. loadBuyerSalesDetail sends the filter and paging values through the shared
 * ApiManager, and the callback parses the JSON. On code 10000 it delivers the summary (first page
 * only) and then the row list; any other code goes to onError with the server message. Malformed
 * JSON is only printed, so the view gets no callback in that case.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Been.BuyerSSalesDetailBeenList;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Been.BuyerSSalesDetailBeenSum;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.view.BuyerSalesDetailView;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyerSalesDetailInteractor {

    ApiManager api;
    BuyerSalesDetailView presenter;

    /**
     * The view given here receives every result of this interactor; the ApiManager comes from its
     * getInstance call.
     */
    public BuyerSalesDetailInteractor(BuyerSalesDetailView presenter) {
        this.presenter = presenter;
        api = ApiManager.getInstance();
    }

    /**
     * 获取客户销售记录
     */
    public void loadBuyerSalesDetail(String org_id, String customer_id, int type, String date, final int start, int limit) {
        // start is final because the callback reads it to decide whether this page also carries
        // the summary.
        final RequestParams params = new RequestParams();
        params.put("org_id", org_id);
        params.put("customer_id", customer_id);
        params.put("type", type);
        params.put("date", date);
        params.put("start", start);
        params.put("limit", limit);

        Log.i("BuyerSSalesDetailIMP", "tradeReportCusSaleInfoSum: " + org_id + " " + customer_id + " " + type + " " + date + " " + start + "   " + limit);
        api.fetchCusSaleInfoSum(params, new ResponseCallback() {
            @Override
            public void onFinish(String json) {
                Log.i("BuyerSSalesDetailIMP", "onfinish: " + json);
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Only code 10000 counts as success; any other code is passed on together with
                    // the server's msg.
                    if (code==10000){
                        String data = object.getString("data");
                        JSONObject object1 = new JSONObject(data);

                        // start 0 marks a refresh, so the "sum" object is parsed and delivered
                        // before the list; a later page, such as start 20, reports rows only.
                        if (start == 0) {//刷新时 数据加载汇总表
                            String sum = object1.getString("sum");
                            BuyerSSalesDetailBeenSum sum1 = new Gson().fromJson(sum, BuyerSSalesDetailBeenSum.class);
                            presenter.onSumLoaded(sum1);
                        }

                        List<BuyerSSalesDetailBeenList> list = new ArrayList<BuyerSSalesDetailBeenList>();
                        // Each array element is turned back into text and parsed by Gson on its
                        // own; an empty array still calls onListLoaded with an empty list.
                        JSONArray array = object1.getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {
                            list.add(new Gson().fromJson(array.get(i).toString(), BuyerSSalesDetailBeenList.class));
                        }
                        presenter.onListLoaded(list);
                    }else {
                        presenter.onError(code,msg);
                    }
                } catch (JSONException e) {
                    // A JSONException, for example a missing "data", "sum" or "list" key, ends
                    // handling here without any view callback.
                    e.printStackTrace();
                }

            }
        });
    }
}
