/*
 * Loads one sale's details and deletes a sale, both by sale_sn, through ApiManager, and reports
 * the outcome to the SalesDetailView. Each method posts user_id, login_code and sale_sn and reads
 * a JSON reply in which code 10000 marks success. The two calls are independent and share only the
 * API client and the view.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesDetailBeen;
import com.nordelio.zhentian.activity.transparentsales.Sale.callback.SalesDetailView;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesDetailListIMP {
    ApiManager apiClient;
    SalesDetailView saleDetailView;
    public SalesDetailListIMP(SalesDetailView saleDetailView) {
        this.saleDetailView=saleDetailView;
        apiClient= ApiManager.getInstance();
    }

    /**
     * On code 10000 the data object is mapped by Gson to SalesDetailBeen and passed to getResult.
     * Any other code, or a reply that fails to parse, leaves the view uncalled.
     */
    public void fetchSaleDetail(String userId, String loginCode, String saleSn) {
        Log.i("SalesDetailListIMP", "tradeReportOrgSaleInfo: "+saleSn);
        RequestParams params=new RequestParams();
        params.put("user_id",userId);
        params.put("login_code",loginCode);
        params.put("sale_sn",saleSn);
        apiClient.fetchOrgSaleInfo(params,new ResponseCallback(){
            @Override
            public void onFinish(String cred) {
                Log.i("SalesDetailListIMP", "onfinish: "+cred);
                try {
                    JSONObject jsonObject=new JSONObject(cred);
                    int code=jsonObject.getInt("code");
                    jsonObject.getString("msg");
                    if (code==10000){
                        String data=jsonObject.getString("data");
                        SalesDetailBeen apply=new Gson().fromJson(data, SalesDetailBeen.class);
                        saleDetailView.getResult(apply);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Posts sale_sn to the deleteSale endpoint. On success, getResults gets the code and msg. Any
     * other code shows msg as a short toast on the application context instead, and the view hears
     * nothing.
     */
    public void fetchSaleResult(String userId, String loginCode, String saleSn) {
        RequestParams params=new RequestParams();
        params.put("user_id",userId);
        params.put("login_code",loginCode);
        params.put("sale_sn",saleSn);
        apiClient.deleteSale(params,new ResponseCallback(){
            @Override
            public void onFinish(String cred) {
                try {
                    JSONObject jsonObject=new JSONObject(cred);
                    int code=jsonObject.getInt("code");
                    String msg=jsonObject.getString("msg");
                    if (code==10000){
                        saleDetailView.getResults(code,msg);
                    }else {
                        ToastUtil.showShort(MyApp.instance,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
