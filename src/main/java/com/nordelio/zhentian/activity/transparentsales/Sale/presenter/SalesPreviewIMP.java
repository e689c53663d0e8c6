/*
 * Drives the sale preview: it parses a product list passed in as JSON, loads the organisation's
 * name, stall name and phone for a group, and submits a new or edited sale. A submit runs from
 * createSale or updateSale to fetchGroupInfo, which gets the sale_sn from the reply, and then to
 * sendSaleNotice. The BillingCallback view hears onBillingByCode once at the end, or straight away
 * on a refused submit. createSale and updateSale share lastClickTime as a 2000 ms guard. Replies
 * carry code, msg and data, and 10000 means success.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesBillingProduct;
import com.nordelio.zhentian.activity.transparentsales.Sale.callback.BillingCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesPreviewIMP {
    ApiManager apiClient;
    BillingCallback previewView;
    /**
     * Shared by createSale and updateSale in this instance, so an accepted submit through either
     * one blocks both for 2000 ms. It starts at 0, so the first call always proceeds, and a refused
     * submit puts it back to 0.
     */
    long lastClickTime = 0;


    /**
     * Keeps the view for every callback, and takes the API client from ApiManager's shared
     * instance.
     */
    public SalesPreviewIMP(BillingCallback previewView) {
        this.previewView = previewView;
        this.apiClient = ApiManager.getInstance();
    }
    /**
     * Maps each element of data to a SalesBillingProduct by Gson, in order, and passes the list to
     * onBillingListReady. No field is derived here. A JSONException leaves the view uncalled.
     */
    public void loadProducts(String response) {
        Log.i("SalesPreviewIMP", "setProduct: "+response);
        try {
            JSONObject jsonObject=new JSONObject(response);
            JSONArray jsonArray=jsonObject.getJSONArray("data");
            List<SalesBillingProduct> billingProducts=new ArrayList<>();
            for (int i=0;i<jsonArray.length();i++){
                SalesBillingProduct salesBillingProduct=new Gson().fromJson(jsonArray.get(i).toString(), SalesBillingProduct.class);
                billingProducts.add(salesBillingProduct);
            }
            previewView.onBillingListReady(billingProducts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts group_id to fetchOrgData. On code 10000 the data object must hold org_name,
     * stalls_name and tel, which go to onBillingByName. A missing key throws JSONException, and
     * then, as with any other code, the view is not called.
     */
    public void fetchPreviewInfo(String userId, String loginCode, String groupId) {
        RequestParams params=new RequestParams();
        params.put("user_id",userId);
        params.put("login_code",loginCode);
        params.put("group_id",groupId);
        apiClient.fetchOrgData(params,new ResponseCallback(){
            @Override
            public void onFinish(String cred) {
                Log.i("SalesPreviewIMP", "onfinish: "+cred);
                try {
                    JSONObject jsonObject=new JSONObject(cred);
                    int code=jsonObject.getInt("code");
                    jsonObject.getString("msg");
                    if (code==10000){
                        String data=jsonObject.getString("data");
                        JSONObject jsonObject1=new JSONObject(data);
                        String orgName=jsonObject1.getString("org_name");
                        String stallName=jsonObject1.getString("stalls_name");
                        String tel=jsonObject1.getString("tel");
                        previewView.onBillingByName(orgName,stallName,tel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Posts a new sale to addSale. The guard runs after the params are built, and a dropped call
     * returns with no request and no view call. On code 10000 the reply's data is passed on as the
     * sale_sn for fetchGroupInfo.
     */
    public void createSale(String userId, String loginCode, String customerId, String customerName, String customerPhone, String type, String havePay, String info) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", loginCode);
        params.put("customer_id", customerId);
        params.put("customer_name", customerName);
        params.put("customer_phone", customerPhone);
        params.put("type", type);
        params.put("have_pay", havePay);
        params.put("info", info);
        Long currentClickTime= System.currentTimeMillis();
        // Example: an accepted call at 5000 ms leaves lastClickTime at 5000. A call at 6500 gives
        // 1500 < 2000 and is dropped, while one at 7000 gives 2000 and is sent.
        if (currentClickTime-lastClickTime<2000){
            return;
        }
        // Stamped before sending, so repeat taps are dropped while the request is in flight.
        lastClickTime=currentClickTime;

        this.apiClient.addSale(params,new ResponseCallback(){
            @Override
            public void onFinish(String cred) {
                Log.i("SalesPreviewIMP", "onfinishss: "+cred);
                try {
                    JSONObject jsonObject=new JSONObject(cred);
                    int code=jsonObject.getInt("code");
                    String msg=jsonObject.getString("msg");
                    if(code==10000){
                        String data=jsonObject.getString("data");
                        fetchGroupInfo(userId,loginCode,data);
                    }else {
                        // Failure is reported with an empty sale_sn, and a retry need not wait.
                        lastClickTime=0;
                        previewView.onBillingByCode(code,msg,"");
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }
    /**
     * Follows the same flow as createSale, with the sale's existing sale_sn added, and posts to
     * editSale. On success fetchGroupInfo gets the reply's data as sale_sn, not the saleSn
     * argument.
     */
    public void updateSale(String userId, String loginCode, String saleSn, String customerId, String customerName, String customerPhone, String type, String havePay, String info) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", loginCode);
        params.put("customer_id", customerId);
        params.put("sale_sn", saleSn);
        params.put("customer_name", customerName);
        params.put("customer_phone", customerPhone);
        params.put("type", type);
        params.put("have_pay", havePay);
        params.put("info", info);
        Long currentClickTime= System.currentTimeMillis();
        if (currentClickTime-lastClickTime<2000){
            return;
        }
        lastClickTime=currentClickTime;


        this.apiClient.editSale(params,new ResponseCallback(){
            @Override
            public void onFinish(String cred) {
                try {
                    JSONObject jsonObject=new JSONObject(cred);
                    int code=jsonObject.getInt("code");
                    String msg=jsonObject.getString("msg");
                    if(code==10000){
                        String data=jsonObject.getString("data");
                        // fetchGroupInfo reports the success to the view.
                        fetchGroupInfo(userId,loginCode,data);
                    }else {
                        // A refused edit clears the guard so a retry is not held back, and the
                        // view gets the saleSn argument back.
                        lastClickTime=0;
                        previewView.onBillingByCode(code,msg,saleSn);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Asks the server for the group of saleSn and sends the notice only on code 10000. The view is
     * told code, msg and saleSn whatever the code.
     */
    public void fetchGroupInfo(String userId, String loginCode, String saleSn) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", loginCode);
        params.put("sale_sn", saleSn);
        apiClient.fetchSaleNotice(params,new ResponseCallback(){
            @Override
            public void onFinish(String cred) {
                Log.i("SalesPreviewIMP", "onfinishsss: "+cred);
                // The sale is already saved when this runs, so the view hears of it even if this
                // reply cannot be read.
                int code=10000;
                String msg="";
                try {
                    JSONObject jsonObject=new JSONObject(cred);
                    code=jsonObject.getInt("code");
                    msg=jsonObject.getString("msg");
                    if(code==10000){
                        String data=jsonObject.getString("data");
                        JSONObject object=new JSONObject(data);
                        String groupHx=object.getString("group_hx");
                        String group_id=object.getString("group_id");
                        sendSaleNotice(groupHx,group_id,data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                previewView.onBillingByCode(code,msg,saleSn);
            }
        });
    }
    /**
     * Builds a group chat text message addressed to groupHx, whose body is the fixed string
     * is_sale_notice. Its attributes carry the sale data and the sender's nickname, id and head
     * image from UserSession. sendMessage hands the message to the chat SDK, and saveMessage
     * stores it in the local conversation.
     */
    public void sendSaleNotice(String groupHx,String groupId,String data){
        DatabaseManager.getInstance().
                getFunctionalGroupByGroupId(groupId);
        Log.i("SalesPreviewIMP", "onfinish: "+groupHx);
        EMMessage emMessage = EMMessage.createTxtSendMessage("is_sale_notice", groupHx);
        emMessage.setChatType(EMMessage.ChatType.GroupChat);
        emMessage.setAttribute("kServerChatId", groupId);
        emMessage.setAttribute("kServerChatType", 2);
        emMessage.setAttribute("text", data);
        emMessage.setAttribute("username", UserSession.getInstance().getNickName());
        emMessage.setAttribute("userid", UserSession.getInstance().getUserId());
        emMessage.setAttribute("headImageUrl", UserSession.getInstance().getHeadImg());
        emMessage.setAttribute("my_id", UserSession.getInstance().getUserId());

        EMClient.getInstance().chatManager().sendMessage(emMessage);
        EMClient.getInstance().chatManager().saveMessage(emMessage);
    }
}
