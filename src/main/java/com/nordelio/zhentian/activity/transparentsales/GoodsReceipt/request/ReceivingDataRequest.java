/*
 * Drives the receipt-confirmation flow with product details. confirm posts the receipt. When the
 * server answers 10000, confirm calls request for the same order, which fetches the receipt notice
 * and, on a second 10000, posts that notice to the order's group chat through EMClient before
 * reporting the code. handleProducts separately parses a product list from a response string,
 * starting each row's confirmed number and weight at the shipped values, and passes the list to
 * onProductsLoaded.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.request;

import android.util.Log;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.chathuanxin.been.ReceiveNotice;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.callback.ProductsCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceivingDataRequest {
    ProductsCallback callback;
    ApiManager apiManager;

    public ReceivingDataRequest(ProductsCallback callback) {
        this.callback = callback;
        apiManager = ApiManager.getInstance();

    }

    /**
     * Expects a response whose data field is a JSON array of product objects. An empty array still
     * yields onProductsLoaded with an empty list, while a missing or non-array data field ends in
     * the catch with no callback.
     */
    public void handleProducts(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            JSONArray jarr = jobj.getJSONArray("data");
            List<GroupConsignInfo.Products> prds = new ArrayList<>();
            for (int i = 0; i < jarr.length(); i++) {
                GroupConsignInfo.Products p = new Gson().fromJson(jarr.get(i).toString(), GroupConsignInfo.Products.class);
                // Confirmed amounts start equal to the shipped ones, so a row the user never edits
                // confirms exactly what was sent: a row with number 5 starts with confirm_number
                // 5.
                p.setConfirm_number(p.getNumber());
                p.setConfirm_weight(p.getWeight());
                prds.add(p);
            }
            callback.onProductsLoaded(prds);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void request(final String user_id, final String login_code, String order_sn) {
        RequestParams rp = new RequestParams();
        rp.put("user_id", user_id);
        rp.put("login_code", login_code);
        rp.put("order_sn", order_sn);
        apiManager.fetchReceiveNotice(rp, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("ReceivingDataCheckIMP", "onfinish: ;;;;" + response);
                try {
                    JSONObject jobj = new JSONObject(response);
                    int code = jobj.getInt("code");
                    String msg = jobj.getString("msg");
                    // Only a 10000 reply parses the notice and messages the group; other codes
                    // skip straight to the report below.
                    if (code == 10000) {
                        String data = jobj.getString("data");
                        ReceiveNotice receiveNotice = new Gson().fromJson(data, ReceiveNotice.class);
                        // The whole data text travels as the message's text attribute, so
                        // receivers get the same fields that were parsed here.
                        sendNotice(receiveNotice.getGroup_hx(), receiveNotice.getGroup_id(), data);
                    }

                    // onError runs for every parsed reply, including 10000 after the notice was
                    // sent, so callers tell success by the code.
                    callback.onError(code, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * type, products and img are sent exactly as given; this method builds none of them.
     */
    public void confirm(final String user_id, final String login_code, String type, final String order_sn, String products, String img) {
        RequestParams rp = new RequestParams();
        rp.put("user_id", user_id);
        rp.put("login_code", login_code);
        rp.put("type", type);
        rp.put("order_sn", order_sn);
        rp.put("products", products);
        rp.put("img", img);
        apiManager.confirmReceive(rp, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("ReceivingDataCheckIMP", "onfinish: " + response);
                try {
                    JSONObject jobj = new JSONObject(response);
                    int code = jobj.getInt("code");
                    String msg = jobj.getString("msg");
                    if (code == 10000) {
                        // On success the caller hears nothing from confirm itself: the outcome it
                        // sees is the code from the follow-up notice fetch for the same order.
                        request(user_id, login_code, order_sn);
                    } else {
                        callback.onError(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds a group text message whose body is a fixed marker string. Its attributes carry the
     * notice text, the sender's details from UserSession and the server group id. The message is
     * then sent and also saved through the chat manager.
     */
    public void sendNotice(String group_hx, String group_id, String text) {
        DatabaseManager.getInstance().getFunctionalGroupByGroupId(group_id);

// 创建一条发送消息
        EMMessage message = EMMessage.createTxtSendMessage("is_receipt_of_goods_notice_of", group_hx);
//设置消息类型为群聊
        message.setChatType(EMMessage.ChatType.GroupChat);

//设置消息扩展，该扩展属性为用户自定义属性
        message.setAttribute("text", text);
        message.setAttribute("username", UserSession.getInstance().getNickName());
        message.setAttribute("userid", UserSession.getInstance().getHxUser());
        message.setAttribute("headImageUrl", UserSession.getInstance().getHeadImg());
        message.setAttribute("my_id", UserSession.getInstance().getUserId());
        message.setAttribute("kServerChatId", group_id);
        message.setAttribute("kServerChatType", 2);
//发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
        EMClient.getInstance().chatManager().saveMessage(message);
    }
}
