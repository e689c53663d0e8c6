/*
 * Fetches a group's sale report list through ApiManager and hands it to the SaleRecordCallback
 * view as SalesRecordBeen objects. The reply's code picks whether the success or the failure view
 * method is called.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.presenter;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesRecordBeen;
import com.nordelio.zhentian.activity.transparentsales.Sale.callback.SaleRecordCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesRecordIMP {
    ApiManager apiClient;
    SaleRecordCallback saleRecordView;

    public SalesRecordIMP(SaleRecordCallback saleRecordView) {
        this.saleRecordView=saleRecordView;
        this.apiClient=ApiManager.getInstance();
    }

    /**
     * Posts user_id, login_code and group_id to fetchSaleReportList. On code 10000 each element of
     * the data array is mapped by Gson in order, so an empty array gives onRecordsLoaded an empty
     * list. Any other code goes to onRecordFailed with code and msg. A reply that fails to parse,
     * or lacks code, msg or data, calls neither.
     */
    public void fetchSaleRecords(String userId, String loginCode, String groupId) {
        RequestParams params=new RequestParams();
        params.put("user_id",userId);
        params.put("login_code",loginCode);
        params.put("group_id",groupId);
        apiClient.fetchSaleReportList(params,new ResponseCallback(){
            @Override
            public void onFinish(String cred) {
                try {
                    JSONObject jsonObject=new JSONObject(cred);
                    int code=jsonObject.getInt("code");
                    String msg=jsonObject.getString("msg");
                    if (code==10000){
                        List<SalesRecordBeen> mSalesRecordBeen=new ArrayList<>();
                        JSONArray jsonArray=jsonObject.getJSONArray("data");
                        for (int i=0;i<jsonArray.length();i++){
                            mSalesRecordBeen.add(new Gson().fromJson(jsonArray.get(i).toString(), SalesRecordBeen.class));
                        }
                        saleRecordView.onRecordsLoaded(mSalesRecordBeen);
                    }else {
                        saleRecordView.onRecordFailed(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
