/*
 * Submits a new or edited sale to the server through ApiManager. Once the server accepts it, the
 * code fetches the sale's group and posts a group chat notice through EMClient, then tells the
 * SaleItemCallback view. The path runs from createSale or updateSale to fetchGroupInfo, which gets
 * the sale_sn the server returned, and then to sendSaleNotice. onSaleSelected fires once at the
 * end of that chain, or right away on a refused submit. Both submit methods share lastClickTime as
 * a 2000 ms guard against repeat taps. Replies are JSON with code, msg and data, and code 10000
 * marks success.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.presenter;

import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.Sale.callback.SaleItemCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleSubmitIMP {
    ApiManager apiClient;
    SaleItemCallback saleView;
    /**
     * Shared by createSale and updateSale, so an accepted submit through either one blocks both
     * for 2000 ms. It starts at 0, so the first call always goes through, and a refused submit
     * puts it back to 0.
     */
    long lastClickTime = 0;

    /**
     * Keeps the view that receives every outcome, and takes the API client from ApiManager's
     * shared instance.
     */
    public SaleSubmitIMP(SaleItemCallback saleView) {
        this.saleView = saleView;
        this.apiClient = ApiManager.getInstance();
    }

    /**
     * Posts user_id, login_code and sale_sn to fetchSaleNotice. On code 10000 the data object must
     * hold group_hx and group_id, which go with the whole data text to sendSaleNotice.
     * onSaleSelected then fires with the reply's code and msg whether or not a notice was sent, so
     * a non-10000 code here still reaches the view.
     */
    public void fetchGroupInfo(String userId, String loginCode, String saleSn) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", loginCode);
        params.put("sale_sn", saleSn);
        apiClient.fetchSaleNotice(params,new ResponseCallback(){
            @Override
            public void onFinish(String cred) {
                Log.i("CreditIMP", "onfinishsss: "+cred);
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
                saleView.onSaleSelected(msg,code,saleSn);
            }
        });
    }

    /**
     * Posts a new sale to addSale. The params are built before the guard, so a dropped call builds
     * them but sends nothing and calls no view method. On code 10000 the reply's data is passed on
     * as the sale_sn for fetchGroupInfo.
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
        // Example: an accepted call at 5000 ms sets lastClickTime to 5000. A call at 6500 gives
        // 1500 < 2000 and returns, while one at 7000 gives 2000 and goes through.
        if (currentClickTime-lastClickTime<2000){
            return;
        }
        // Stamped before the request is sent, so taps during the round trip are dropped as well.
        lastClickTime=currentClickTime;
        this.apiClient.addSale(params,new ResponseCallback(){
            @Override
            public void onFinish(String cred) {
                Log.i("CreditIMP", "onfinishss: "+cred);
                try {
                    JSONObject jsonObject=new JSONObject(cred);
                    int code=jsonObject.getInt("code");
                    String msg=jsonObject.getString("msg");
                    if(code==10000){
                        String data=jsonObject.getString("data");
                        fetchGroupInfo(userId,loginCode,data);
                    }else {
                        // Failures are reported with an empty sale_sn, and a retry need not wait.
                        lastClickTime=0;
                        saleView.onSaleSelected(msg,code,"");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Follows the same flow as createSale, but also sends the existing sale_sn and posts to
     * editSale. On success the reply's data, not the saleSn argument, is what fetchGroupInfo
     * receives.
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
                Log.i("CreditIMP", "onfinishss: "+cred);
                try {
                    JSONObject jsonObject=new JSONObject(cred);
                    int code=jsonObject.getInt("code");
                    String msg=jsonObject.getString("msg");
                    if(code==10000){
                        String data=jsonObject.getString("data");
                        // fetchGroupInfo reports the success to the view.
                        fetchGroupInfo(userId,loginCode,data);
                    }else {
                        // The edited sale keeps its sale_sn for a retry.
                        lastClickTime=0;
                        saleView.onSaleSelected(msg,code,saleSn);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
        EMMessage emMessage = EMMessage.createTxtSendMessage("is_sale_notice", groupHx);
        emMessage.setChatType(EMMessage.ChatType.GroupChat);
        emMessage.setAttribute("text", data);
        emMessage.setAttribute("username", UserSession.getInstance().getNickName());
        emMessage.setAttribute("userid", UserSession.getInstance().getUserId());
        emMessage.setAttribute("kServerChatId", groupId);
        emMessage.setAttribute("kServerChatType", 2);
        emMessage.setAttribute("headImageUrl", UserSession.getInstance().getHeadImg());
        emMessage.setAttribute("my_id", UserSession.getInstance().getUserId());

        EMClient.getInstance().chatManager().sendMessage(emMessage);
        EMClient.getInstance().chatManager().saveMessage(emMessage);
    }
}
