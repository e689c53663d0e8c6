/*
 * Loads the variety data for a group through fetchSaleVegList and passes it to the SaleVegCallback
 * view, or passes on the server's code and msg on failure.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SaleVeg;
import com.nordelio.zhentian.activity.transparentsales.Sale.callback.SaleVegCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectedVarietiesIMP {
    ApiManager apiClient;
    SaleVegCallback selectedVarietiesView;

    public SelectedVarietiesIMP(SaleVegCallback selectedVarietiesView) {
        this.selectedVarietiesView=selectedVarietiesView;
        this.apiClient=ApiManager.getInstance();
    }
    /**
     * Posts user_id, login_code and group_id. data is mapped by Gson to a single SaleVeg object,
     * not a list. Code 10000 goes to onVegLoaded and any other code to onVegFailed. A
     * JSONException, such as from a missing code or msg key, calls neither.
     */
    public void fetchSelectedVarieties(String userId, String loginCode, String groupId) {
        RequestParams params=new RequestParams();
        params.put("user_id",userId);
        params.put("login_code",loginCode);
        params.put("group_id",groupId);
        apiClient.fetchSaleVegList(params,new ResponseCallback(){
            @Override
            public void onFinish(String cred) {
                Log.i("SelectedVarietiesIMP", "onfinish: "+cred);
                try {
                    JSONObject jsonObject=new JSONObject(cred);
                    int code=jsonObject.getInt("code");
                    String msg=jsonObject.getString("msg");
                    if (code==10000){
                        String data=jsonObject.getString("data");
                        SaleVeg saleVeg=new Gson().fromJson(data,SaleVeg.class);
                        selectedVarietiesView.onVegLoaded(saleVeg);
                    }else {
                        selectedVarietiesView.onVegFailed(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
