/*
 * Backs the order-confirmation screen: it fetches price or organisation-ware details and passes a
 * SubmitOrderBeen, or an error code and message, to the SubmitOrderView. queryOrderInfo goes
 * through the Rx API, subscribed on the io scheduler and observed on the Android main thread.
 * submitOrder uses the ApiManager callback client, treating code 10000 as success and only
 * printing a reply that fails JSON parsing. Both paths end in the same showSubmitResult call.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.valdelio.commlibrary.utils.StringUtil;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.SubmitOrderBeen;
import com.nordelio.zhentian.activity.transparentsales.buySystem.callback.SubmitOrderView;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.MainApiProvider;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitOrderPresenter {

    ApiManager api;
    SubmitOrderView view;


    public SubmitOrderPresenter(SubmitOrderView view){
        this.view = view;
        api = ApiManager.getInstance();
    }


    /**
     * Builds the price query from the session's user id and token plus waresId, sent as market_id.
     */
    public void queryOrderInfo(String waresId,String product_id){
        HashMap<String,String> params = new HashMap<>();
        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("login_code",UserSession.getInstance().getToken());
        params.put("market_id",waresId);

        String type;
        // TextUtils.isEmpty is true for null or "", so a missing product id sends wares_type "1"
        // with no product_id key; e.g. product_id "17" sends wares_type "2" along with product_id
        // "17".
        if(!TextUtils.isEmpty(product_id)){
            type = "2";
            params.put("product_id",product_id);
        }else {
            type = "1";
        }
        params.put("wares_type",type);

        MainApiProvider.getMainApi()
                .getPriceInfo(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new ApiCallback<SubmitOrderBeen>() {
                    @Override
                    public void onSuccess(SubmitOrderBeen info) {
                        // A null payload produces no view call.
                        if (view != null && info != null) {
                            view.showSubmitResult(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        if (view != null) {
                            // errorCode is converted with StringUtil.toInt, so the view gets the
                            // same int code form as submitOrder's failures.
                            view.onError(StringUtil.toInt(errorCode), message);
                        }
                    }
                }));
    }



    /**
     * 请求提交确认订单
     */
    public void submitOrder(String purchaseClass,String purchaseType,String afterEditing,String relevantId) {
        RequestParams params = new RequestParams();
        Log.i("SubmitOrderIMP", "waresOrgInfo: "+afterEditing);
        params.put("purchase_class",purchaseClass);
        params.put("purchase_type",purchaseType);
        // The afterEditing argument is sent under the org_type key.
        params.put("org_type",afterEditing);
        params.put("relevant_id",relevantId);

        api.fetchWaresOrgInfo(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("SubmitOrderIMP", "onfinish: "+response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if(code == 10000){
                        String json = object.getString("data");
                        SubmitOrderBeen been = new Gson().fromJson(json, SubmitOrderBeen.class);
                        // Success parses data into the same SubmitOrderBeen type that the price
                        // query delivers.
                        view.showSubmitResult(been);
                    }else{
                        view.onError(code, msg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
