/*
 * Loads the user's purchased items for a PurchasedItemsView and can turn a purchased order into a
 * stored functional group. Replies are JSON objects with code, msg and data; only code 10000 takes
 * the success branch, and a reply that fails JSON parsing is only printed. loadGroupIdByOrder
 * feeds the group_id from its reply into initGroupAfterPurchase, which refreshes the group's
 * members on a background thread, saves the group and a recent-list entry, then shows the group.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.valdelio.commlibrary.utils.GsonUtil;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.PurchasedItemsBeen;
import com.nordelio.zhentian.activity.transparentsales.buySystem.callback.PurchasedItemsView;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;
import mysql.com.Nearlist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchasedItemsPresenter {

    ApiManager api;
    PurchasedItemsView view;


    public PurchasedItemsPresenter(PurchasedItemsView view){
        this.view = view;
        api = ApiManager.getInstance();
    }


    /**
     * On code 10000 the data array is parsed on a new thread, each member is tagged type 1, and
     * the stored members for groupId are replaced; the view is not told about the result.
     */
    private void requestGroupMembers(String groupId) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        api.fetchSaleGroupMembers(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("PurchasedItemsIMP", "onfinishqwqsa: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    List<FunctionalGroupMember> groupMembers = new ArrayList<>();
                                    JSONArray jsonArray = object.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String json = jsonArray.getString(i);
                                        FunctionalGroupMember member = new Gson().fromJson(json, FunctionalGroupMember.class);
                                        member.setType(1);
                                        groupMembers.add(member);
                                    }
                                    DatabaseManager.getInstance().replaceFunctionalGroupMembers(groupId, groupMembers);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * 请求已经购买的商品
     */
    public void loadPurchasedItems() {
        RequestParams params = new RequestParams();
        // Sends an empty parameter set; the purchased list comes back in data as a JSON array.
        api.fetchOrderGroupList(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("PurchasedItemsIMP", "onfinish: "+response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Any code other than 10000 ends silently with no view call, while an empty
                    // data array still reaches showPurchasedItems as an empty list.
                    if(code == 10000){
                        List<PurchasedItemsBeen> items = new ArrayList<>();
                        JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array element is turned back into JSON text and parsed on its
                            // own, so the list keeps the server's order.
                            PurchasedItemsBeen been = new Gson().fromJson(jsonArray.get(i).toString(),PurchasedItemsBeen.class);
                            items.add(been);
                        }
                        view.showPurchasedItems(items);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    public void loadGroupIdByOrder(String orderId) {
        RequestParams params = new RequestParams();
        params.put("order_sn", orderId);
        api.addGroupByOrder(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("PurchasedItemsIMP", "onfinish: "+response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if(code == 10000){
                        String json = object.getString("data");
                        // The group_id read from data is passed straight on, and a failure code
                        // goes to onError with the reply's code and msg instead.
                        initGroupAfterPurchase(GsonUtil.getJsonValue(json, "group_id"));
                    }else{
                        view.onError(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void initGroupAfterPurchase(String groupId) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        // The member request is fired first and runs independently of the group-info request
        // below; neither waits for the other.
        requestGroupMembers(groupId);

        api.fetchOrgGroupInfo(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if(code == 10000){
                        String json = object.getString("data");

                        FunctionalGroup group = new Gson().fromJson(json, FunctionalGroup.class);
                        // Null data on a success reply stops the flow before anything is saved or
                        // shown.
                        if(group == null){
                            return;
                        }
                        DatabaseManager.getInstance().saveFunctionalGroup(group);

                        // The recent-list entry uses type "3", zero for setWeidu and the current
                        // time, with its remark, hx_user, friend id and top flag copied from the
                        // group.
                        Nearlist nearlist = new Nearlist();
                        nearlist.setContext("功能群初始化设置");
                        nearlist.setRemark(group.getGroup_name());
                        nearlist.setHx_user(group.getHx_group_id());
                        nearlist.setFriend_id(group.getGroup_id());
                        nearlist.setIs_top(group.getIs_top());
                        nearlist.setType("3");
                        nearlist.setWeidu(0);
                        nearlist.setTime(new Date());
                        DatabaseManager.getInstance().saveNearlist(nearlist);

                        // The view hears of the group only after both database saves have been
                        // called.
                        view.showFunctionalGroup(group);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
