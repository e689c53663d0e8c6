/*
 * Drives the clearing bill screen: loadOrder fetches one settlement order and hands it to the
 * OrderCallback, and submitFees posts the fee breakdown for that order. A successful submit chains
 * into loadChatGroup, which fetches the order's chat group and then calls sendSettlementNotice to
 * post the notice text to that group through the Hyphenate chat client. The only state shared
 * across calls is lastSubmitTime, which throttles submitFees. Each response is parsed as JSON with
 * code, msg and data, where code 10000 marks success.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.chathuanxin.been.CarLengthList;
import com.nordelio.zhentian.activity.transparentsales.Settlement.Been.SettlementOrderBeen;
import com.nordelio.zhentian.activity.transparentsales.Settlement.callback.OrderCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ClearingBillPresenter {
    ApiManager api;
    OrderCallback view;

    public ClearingBillPresenter(OrderCallback view) {
        this.view = view;
        this.api = ApiManager.getInstance();
    }

    /**
     * Starts at 0, so the first submission always passes the two-second check; it is updated only
     * when a submission is actually sent.
     */
    Long lastSubmitTime = 0L;// 记录上次提交时间


    //加载清算票据界面数据
    public void loadOrder(String userId, String loginCode, String orderSn) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", loginCode);
        params.put("order_sn", orderSn);
        api.fetchBalanceData(params, new ResponseCallback() {


            @Override
            public void onFinish(String result) {
                Log.i("ClearingBillIMP", "onfinish: " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // getInt and getString throw JSONException when code or msg is missing or not
                    // convertible; the catch below only prints it, so the view is not called.
                    int code = object.getInt("code");
                    object.getString("msg");
                    // Only code 10000 reaches the view here, as a parsed order.
                    if (code == 10000) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        // A data value that is not valid order JSON makes Gson throw its unchecked
                        // JsonSyntaxException, which the JSONException catch does not handle.
                        SettlementOrderBeen clearingBill = gson.fromJson(data, SettlementOrderBeen.class);
                        view.onOrderLoaded(clearingBill);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    //提交数据
    public void submitFees(String userId, String loginCode, String orderSn, String groupId, SettlementOrderBeen body) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", loginCode);
        params.put("order_sn", orderSn);
        params.put("sale_type", body.getSale_type());
        params.put("freight_fee", body.getFreight_fee());
        params.put("other_fee", body.getOther_fee());

        // Fee fields depend on sale type: "1" sends admission and unloading fees, and any other
        // value sends only the sell service fee; null also takes that branch, since equals is
        // called on the literal.
        if ("1".equals(body.getSale_type())) {
            params.put("admission_fee", body.getAdmission_fee());
            params.put("unloading_fee", body.getUnloading_fee());
        } else {
            params.put("sell_service_fee", body.getSell_service_fee());
        }
        // 两秒内重复提交则忽略
        Long nowTime = System.currentTimeMillis();
        // Example: after a submit accepted at time t, a tap at t+1500 is dropped without updating
        // lastSubmitTime, and a tap at t+2100 is sent.
        if (nowTime - lastSubmitTime < 2000) {
            return;
        }
        lastSubmitTime = nowTime;
        api.fetchBalance(params, new ResponseCallback() {


            @Override
            public void onFinish(String result) {
                Log.i("ClearingBillIMP", "onfinishss: " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    String message = object.getString("msg");

                    // Success does not notify the view directly; it continues with loadChatGroup
                    // for the same order, while other codes go to onFailure with the server
                    // message.
                    if (code == 10000) {
                        loadChatGroup(userId, loginCode, orderSn);
                    } else {
                        view.onFailure(code, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //提交数据成功加载发送消息信息
    public void loadChatGroup(String userId, String loginCode, String orderSn) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("login_code", loginCode);
        params.put("order_sn", orderSn);
        api.fetchBalanceNotice(params, new ResponseCallback() {


            @Override
            public void onFinish(String result) {
                Log.i("ClearingBillIMP", "onfinishssss: " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    String message = object.getString("msg");
                    if (code == 10000) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        // The group's chat id and server group id come from data, and the raw data
                        // string itself becomes the notice text.
                        CarLengthList messageNotice = gson.fromJson(data, CarLengthList.class);
                        sendSettlementNotice(messageNotice.getGroup_hx(), messageNotice.getGroup_id(), data);

                    }
                    view.onFailure(code, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    //发送消息通知
    public void sendSettlementNotice(String groupHx, String groupId, String notice) {
        DatabaseManager.getInstance().getFunctionalGroupByGroupId(groupId);

        // The GroupChat chat type makes groupHx the target group; the attributes carry the
        // sender's session details and the server group id alongside the notice.
        EMMessage message = EMMessage.createTxtSendMessage("is_settlement_notice_of", groupHx);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute("text", notice);
        message.setAttribute("username", UserSession.getInstance().getHeadImg());
        message.setAttribute("userid", UserSession.getInstance().getHxUser());
        message.setAttribute("my_id", UserSession.getInstance().getUserId());
        message.setAttribute("kServerChatId", groupId);
        message.setAttribute("kServerChatType", 2);
        message.setAttribute("headImageUrl", UserSession.getInstance().getHeadImg());
        EMClient.getInstance().chatManager().sendMessage(message);

        EMClient.getInstance().chatManager().saveMessage(message);
    }

}
