/*
 * Queries the server about orders and sales and forwards each answer to a single OrderCallback.
 * All four load methods follow one pattern: send one id parameter through ApiManager, parse the
 * reply as JSON, and when code is 10000 pass the data string to a matching callback method. Each
 * call also passes along the caller's own arguments. Other codes give no callback, and unparsable
 * replies are only printed, so the listener hears nothing when a query fails.
 */
package com.nordelio.zhentian.activity.chathuanxin.order;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.chathuanxin.callback.OrderCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderService {

    OrderCallback listener;

    ApiManager api;

    public OrderService(OrderCallback listener) {
        this.listener = listener;
        api = ApiManager.getInstance();
    }

    /**
     * Looks the order up by order_sn through checkBalanceExists; success calls onMessage with the
     * order number and the raw data string.
     */
    public void loadOrder(final String orderSn) {

        RequestParams params = new RequestParams();
        params.put("order_sn", orderSn);
        api.checkBalanceExists(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try{
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    // msg is read before the code check, so a reply without a msg key throws
                    // JSONException and is dropped even when code is 10000.
                    String msg = json.getString("msg");
                    if (code == 10000) {
                        final String order = json.getString("data");
                        listener.onMessage(orderSn, order);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as loadOrder, but userId is passed through to the three-argument onGroupMessage with
     * the status.
     */
    public void loadOrderStatus(final String orderSn, final String userId) {

        RequestParams params = new RequestParams();
        params.put("order_sn", orderSn);
        api.checkConsignExists(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try{
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    // userId never goes to the server; only order_sn is sent, and userId returns
                    // unchanged in the callback.
                    if (code == 10000) {
                        final String status = json.getString("data");
                        listener.onGroupMessage(orderSn, userId, status);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only orderSn is sent through checkLogisticsExists. The buyer, seller, nickname, avatar and
     * group name are held by this callback and passed to onSessionUpdate unchanged, together with
     * the returned detail.
     */
    public void loadOrderDetail(final String orderSn, final String buyerId, final String sellerId, final String nickname,
                                final String avatar, final String groupName) {

        RequestParams params2 = new RequestParams();
        params2.put("order_sn", orderSn);
        api.checkLogisticsExists(params2, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 10000) {

                        final String orderDetail = json.getString("data");// 订单详情

                        listener.onSessionUpdate(orderSn, buyerId, sellerId, nickname, avatar, groupName, orderDetail);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses sale_sn rather than order_sn and reports through onStatusChange with the sale number
     * and the raw sale data.
     */
    public void loadSale(final String saleSn) {

        RequestParams params = new RequestParams();
        params.put("sale_sn", saleSn);
        api.checkSaleExists(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try{
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 10000) {
                        final String saleInfo = json.getString("data");//销售订单
                        listener.onStatusChange(saleSn, saleInfo);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
