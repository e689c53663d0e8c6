/*
 * Drives the delivery-order screen: it loads an order's details, creates, edits or cancels a
 * shipment, and after a create or edit sends two notices to the group chat through the EMClient
 * chat SDK. createShipping and updateShipping post the full shipment form. On success they take
 * the returned order_sn and start loadConsignNotice and loadLogisticsNotice, which each fetch
 * notice JSON and forward it raw through sendChatNotice. The view's onError is the general result
 * channel: it receives failure codes, the code of the delivery-notice reply and the code of every
 * cancel reply.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.chathuanxin.been.ConsignNotice;
import com.nordelio.zhentian.activity.chathuanxin.been.LogisticsNotice;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.GroupConsignListView;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceDetailsPresenter {
    /**
     * api is the shared ApiManager instance and view receives every callback below.
     */
    ApiManager api;
    GroupConsignListView view;

    public InvoiceDetailsPresenter(GroupConsignListView view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    /**
     * 加载送货通知
     * @param orderSn
     */
    public void loadConsignNotice(String orderSn){

        RequestParams params = new RequestParams();
        // Only order_sn is posted, with no user credentials.
        params.put("order_sn", orderSn);
        api.fetchConsignNotice(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseInfo) {
                Log.i("InvoiceDetailsIMP", "onfinishqwas000: "+responseInfo);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000){
                        String  data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        ConsignNotice consignNotice = gson.fromJson(data, ConsignNotice.class);
                        // The raw data string, not the parsed object, goes into the chat message;
                        // ConsignNotice is parsed only to read the chat group id and the server
                        // group id, and type 1 selects the delivery-notice text.
                        sendChatNotice(consignNotice.getGroup_hx(), consignNotice.getGroup_id(), data, 1);
                    }
                    // This runs for every parsed code, including 10000, so the view learns the
                    // outcome of the whole create or edit flow here.
                    view.onError(code,msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载单据详情
     * @param userid
     * @param loginCode
     * @param orderSn
     */
    public void loadGroupConsignInfo(String userid, String loginCode, String orderSn){
        RequestParams params = new RequestParams();
        params.put("user_id", userid);
        params.put("login_code", loginCode);
        params.put("order_sn", orderSn);
        api.fetchGroupConsignInfo(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseInfo) {
                Log.i("InvoiceDetailsIMP", "onfinish: "+responseInfo);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Codes other than 10000 reach the view through no callback at all; on success
                    // the view gets the mapped GroupConsignInfo through onSuccess.
                    if (code == 10000){
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        GroupConsignInfo consignInfo = gson.fromJson(data, GroupConsignInfo.class);
                        view.onSuccess(consignInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 环信发送通知
     * @param data
     * @param group_id
     */
    public void sendChatNotice(String toGroupHx, String group_id, String data, int type) {
        DatabaseManager.getInstance().getFunctionalGroupByGroupId(group_id);
        Log.i("InvoiceDetailsIMP", "onfinish: " + toGroupHx);
        // type 1 picks the delivery-notice marker text and any other value picks the logistics
        // one; the body is only that fixed marker, and the payload travels in the text attribute.
        EMMessage txtSendMessage = EMMessage.createTxtSendMessage(type == 1 ? "is_delivery_notice_of" : "is_logistics_notification", toGroupHx);
        txtSendMessage.setAttribute("text", data);
        // GroupChat makes toGroupHx be addressed as a group rather than a single user.
        txtSendMessage.setChatType(EMMessage.ChatType.GroupChat);
        // The sender's name, chat user, head image and user id are read from UserSession at send
        // time, so a session must be loaded before any notice goes out.
        txtSendMessage.setAttribute("username", UserSession.getInstance().getNickName());
        txtSendMessage.setAttribute("userid", UserSession.getInstance().getHxUser());
        // kServerChatId carries the server group id alongside the chat group id, and
        // kServerChatType is fixed at 2.
        txtSendMessage.setAttribute("kServerChatId", group_id);
        txtSendMessage.setAttribute("kServerChatType", 2);
        txtSendMessage.setAttribute("headImageUrl", UserSession.getInstance().getHeadImg());
        txtSendMessage.setAttribute("my_id", UserSession.getInstance().getUserId());
        // The message is sent and then also saved to the local conversation.
        EMClient.getInstance().chatManager().sendMessage(txtSendMessage);
        EMClient.getInstance().chatManager().saveMessage(txtSendMessage);
    }

    /**
     * 创建物流信息
     */
    public void createShipping(String userid, String loginCode, String groupId, String driverId, String driverName, String driverPhone
            , String sparePhone, String licensePlate, String freight, String prepay, String productsArr, String img, String sale_type){


        RequestParams params = new RequestParams();
        params.put("user_id", userid);
        params.put("login_code", loginCode);
        params.put("group_id", groupId);
        params.put("driver_id", driverId);
        params.put("driver_name", driverName);
        params.put("driver_phone", driverPhone);
        params.put("spare_phone", sparePhone);
        params.put("license_plate", licensePlate);
        params.put("freight", freight);
        params.put("prepay", prepay);
        // products and img arrive as ready-made strings; this presenter neither builds nor checks
        // them.
        params.put("products", productsArr);
        params.put("img", img);
        params.put("sale_type", sale_type);

        api.addConsign(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseInfo) {
                try {
                    Log.i("InvoiceDetailsIMP", "onfinish: " + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        // data is itself a JSON string holding order_sn, which keys both notice
                        // requests.
                        String data = jsonObject.getString("data");
                        JSONObject json = new JSONObject(data);
                        String order_sn = json.getString("order_sn");
                        // Both notice requests start here, one after the other, each with its own
                        // callback; on success this callback does not call the view itself, which
                        // hears from loadConsignNotice.
                        loadConsignNotice(order_sn);
                        loadLogisticsNotice(order_sn);
                    } else {
                        view.onError(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载物流信息
     * @param orderSn
     */
    public void loadLogisticsNotice(String orderSn) {
        RequestParams params = new RequestParams();
        params.put("order_sn", orderSn);

        api.fetchLogisticsNotice(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseInfo) {
                // Unlike loadConsignNotice, this reply never reaches the view; a failure code here
                // only ends up in the log.
                Log.i("InvoiceDetailsIMP", "onfinish: sss" + responseInfo);

                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        String data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        LogisticsNotice notice = gson.fromJson(data, LogisticsNotice.class);
                        // Type 2 marks this as a logistics notice.
                        sendChatNotice(notice.getGroup_hx(), notice.getGroup_id(), data, 2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 撤销
     * @param userid
     * @param loginCode
     * @param orderSn
     */
    public void cancelOrder(String userid, String loginCode, String orderSn) {

        RequestParams params = new RequestParams();
        params.put("user_id", userid);
        params.put("login_code", loginCode);
        params.put("order_sn", orderSn);

        api.deleteConsign(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseInfo) {
                try {
                    Log.i("InvoiceDetailsIMP", "onfinish: " + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // The view gets code and msg for every parsed reply, success or not, through
                    // onError.
                    view.onError(code, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This posts the same form as createShipping, but it is keyed by order_sn instead of group_id
     * and sent to editConsign.
     */
    public void updateShipping(String userid, String loginCode, String orderSn, String driverId, String driverName, String driverPhone, String sparePhone, String licensePlate, String freight, String prepay, String productsArr, String img, String sale_type){

        RequestParams params = new RequestParams();
        params.put("user_id", userid);
        params.put("login_code", loginCode);
        params.put("order_sn", orderSn);
        params.put("driver_id", driverId);
        params.put("driver_name", driverName);
        params.put("driver_phone", driverPhone);
        params.put("spare_phone", sparePhone);
        params.put("license_plate", licensePlate);
        params.put("freight", freight);
        params.put("prepay", prepay);
        params.put("products", productsArr);
        params.put("img", img);
        params.put("sale_type", sale_type);

        api.editConsign(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        String data = jsonObject.getString("data");
                        JSONObject json = new JSONObject(data);
                        // The order_sn taken from the reply, not the one passed in, drives the
                        // notices.
                        String order_sn = json.getString("order_sn");
                        loadConsignNotice(order_sn);
                        loadLogisticsNotice(order_sn);
                    } else {
                        // On success the view hears from loadConsignNotice, as in createShipping.
                        view.onError(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解析列表
     * @param input
     */
    public void parseProducts(String input){
        // Parses a JSON string with a data array of product lines and hands the whole list to
        // onListLoaded; any JSONException drops it, so the view gets nothing rather than a partial
        // list.
        try {
            JSONObject jsonObject = new JSONObject(input);
            JSONArray deserialize = jsonObject.getJSONArray("data");
            List<GroupConsignInfo.Products> products = new ArrayList<>();


            for (int i = 0; i < deserialize.length(); i++) {
                // Each element is turned back into a string so Gson can map it on its own.
                Object o = deserialize.get(i).toString();
                Gson gson = new Gson();
                GroupConsignInfo.Products p = gson.fromJson(o.toString(), GroupConsignInfo.Products.class);
                products.add(p);
            }

            view.onListLoaded(products);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
