/*
 * Fetches one page of the buyers' sales report and hands the parsed result to a
 * PurchaseCollectView. loadPurchaseCollect sends the user, login code, organisation, report type,
 * date and paging window through the shared ApiManager, and its callback decodes the JSON reply. A
 * reply with code 10000 yields the page's rows, plus the summary totals on the first page. Any
 * other code goes to showError with the server's message.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Been.PurchaseCollectBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Been.PurchaseCollectListBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.view.PurchaseCollectView;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseCollectPresenter {


    PurchaseCollectView view;
    ApiManager apiClient;
    public PurchaseCollectPresenter(PurchaseCollectView view) {
        this.view = view;
        apiClient = ApiManager.getInstance();
    }
    /**
     * start is the offset of the first row and limit is the page size. start is final because the
     * callback reads it to decide whether this is the first page.
     */
    public void loadPurchaseCollect(String user_id, String login_code,String org_id, int type,String date, final int start,int limit){
        final RequestParams requestParams =new RequestParams();
        requestParams.put("user_id", user_id);
        requestParams.put("login_code", login_code);
        requestParams.put("org_id", org_id);
        requestParams.put("type", type);
        requestParams.put("date",date);
        requestParams.put("start", start);
        requestParams.put("limit", limit);

        apiClient.fetchCustomerSaleSum(requestParams, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("PurchaseCollectIMP","onfinish: "+response);
                try{
                    JSONObject jsonObject =new JSONObject(response);
                    int code=jsonObject.getInt("code");
                    String msg=jsonObject.getString("msg");
                    if (code==10000){
                        String jsonString=jsonObject.getString("data");
                        JSONObject jsonObject1=new JSONObject(jsonString);
                        // Only the first page shows the totals. With limit 20, start 0 calls
                        // showSummary and then showList with up to 20 rows, while start 20 calls
                        // showList alone.
                        if (start==0){
                            String sum=jsonObject1.getString("sum");
                            PurchaseCollectBeen data=new Gson().fromJson(sum,PurchaseCollectBeen.class);
                            view.showSummary(data);

                        }
                        List<PurchaseCollectListBeen> list=new ArrayList<>();
                        JSONArray jsonArray=jsonObject1.getJSONArray("list");
                        for (int i=0;i<jsonArray.length();i++){

                            PurchaseCollectListBeen listBeen=new Gson().fromJson(jsonArray.get(i).toString(),PurchaseCollectListBeen.class);
                            list.add(listBeen);
                        }
                        view.showList(list);
                    }
                    else   {
                        view.showError(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
