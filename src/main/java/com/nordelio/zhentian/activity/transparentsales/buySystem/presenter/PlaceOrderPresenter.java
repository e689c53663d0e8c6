/*
 * Drives the order-and-purchase screen through a PlaceOrderView: it sends order, payment and
 * organisation requests, parses each reply and passes the result or error to the view. Every
 * ResponseCallback reply is read as a JSON object with code, msg and data, and only code 10000
 * takes the success branch; a reply that fails JSON parsing is printed and the view hears nothing.
 * After a purchase, loadGroupIdByOrder yields a group id that initGroupAfterPurchase uses to
 * refresh the group's members on a background thread, store the group, add a recent-list entry,
 * post an event and show the group. requestPayment instead uses the Rx API, running on the io
 * scheduler and delivering on the Android main thread.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.valdelio.commlibrary.utils.EventBusUtil;
import com.valdelio.commlibrary.utils.GsonUtil;
import com.valdelio.commlibrary.utils.StringUtil;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.main.fragment.Been.IsExistOrg;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.PlaceOrderBeen;
import com.nordelio.zhentian.activity.transparentsales.buySystem.callback.PlaceOrderView;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.MainApiProvider;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;
import mysql.com.Nearlist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceOrderPresenter {

    /**
     * Shared client from ApiManager.getInstance(), taken once in the constructor and used by every
     * ResponseCallback request in this class.
     */
    ApiManager api;
    /**
     * Receiver of every result and error; the Rx callbacks skip it when it is null, while the
     * ResponseCallback handlers call it directly.
     */
    PlaceOrderView view;


    public PlaceOrderPresenter(PlaceOrderView view){
        this.view = view;
        api = ApiManager.getInstance();
    }


    /**
     * Fetches a group's member list and, on code 10000, replaces the stored members for groupId;
     * the view is not told about the result either way.
     */
    private void requestGroupMembers(String groupId) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
        api.fetchSaleGroupMembers(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("PlaceOrderImp", "onfinishqwqsa: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000) {
                        // Parsing and the database write run on a new thread, off the callback's
                        // thread; the thread reads the already parsed object and the groupId
                        // captured from the enclosing method.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    List<FunctionalGroupMember> groupMembers = new ArrayList<>();
                                    JSONArray jsonArray = object.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String json = jsonArray.getString(i);
                                        FunctionalGroupMember member = new Gson().fromJson(json, FunctionalGroupMember.class);
                                        // Every member from this reply is stored with type 1
                                        // before the list replaces the group's stored members;
                                        // e.g. a three-element data array yields three members,
                                        // all type 1, and an empty array replaces them with an
                                        // empty list.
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
     * 请求是否存在组织
     */
    public void loadOrgInfo() {
        RequestParams params = new RequestParams();
        // Sends no parameters of its own; success parses data into IsExistOrg for
        // showOrgExistence, and any other code goes to onError with the reply's code and msg.
        api.checkOrgExists(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("PlaceOrderImp", "onfinish: "+response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if(code == 10000){
                        String json = object.getString("data");

                        IsExistOrg isExistOrg = new Gson().fromJson(json, IsExistOrg.class);
                        view.showOrgExistence(isExistOrg);
                    }else{
                        view.onError(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Asks for the group tied to an order number, sent as order_sn, and on success reads group_id
     * out of data and hands it to initGroupAfterPurchase.
     */
    public void loadGroupIdByOrder(String orderId) {
        RequestParams params = new RequestParams();
        params.put("order_sn", orderId);
        api.addGroupByOrder(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("PlaceOrderImp", "onfinish: "+response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if(code == 10000){
                        String json = object.getString("data");
                        String groupId = (String) GsonUtil.getJsonValue(json, "group_id");
                        initGroupAfterPurchase(groupId);
                    }else{
                        // On any other code only hideLoading3 is called; the code and msg are not
                        // passed to the view.
                        view.hideLoading3();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }




    /**
     * Places a priced order through the Rx API, sending the session's user id and token with the
     * ware, package name and pay type, which is converted to its decimal string (e.g. 2 becomes
     * "2").
     */
    public void requestPayment(String wares_id,int pay_type,String packageName){
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("login_code", UserSession.getInstance().getToken());
        params.put("wares_id", wares_id);
        params.put("package", packageName);
        params.put("pay_type", String.valueOf(pay_type));

        // The request runs on the io scheduler and both callbacks run on the Android main thread,
        // so they can touch the view directly.
        MainApiProvider.getMainApi()
                .addPriceOrder(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new ApiCallback<PlaceOrderBeen>() {
                    @Override
                    public void onSuccess(PlaceOrderBeen info) {
                        // A null payload is dropped without any view call.
                        if (view != null && info != null) {
                            view.showPlaceOrderResult(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String message) {
                        if (view != null) {
                            // The error code arrives as a string and is turned into an int by
                            // StringUtil.toInt, so it fits the same onError(int, String) used by
                            // the ResponseCallback paths.
                            view.onError(StringUtil.toInt(errorCode), message);
                        }
                    }
                }));
    }






    /**
     * Submits a sale order with all seven values as given, each under its snake_case key and
     * packageName under package. Success parses data into PlaceOrderBeen for showPlaceOrderResult,
     * the same view method requestPayment uses, and any other code goes to onError.
     */
    public void submitPurchase(
            String purchase_class,
            String purchase_type,
            String wares_id,
            String relevant_id,
            String pay_type,
            String promoter_id,
            String packageName
    ) {
        RequestParams params = new RequestParams();
        params.put("purchase_class",purchase_class);
        params.put("purchase_type",purchase_type);
        params.put("wares_id",wares_id);
        params.put("relevant_id",relevant_id);
        params.put("pay_type",pay_type);
        params.put("promoter_id",promoter_id);
        params.put("package",packageName);
        api.addSaleOrder(params, new ResponseCallback() {
            @Override
            public void onFinish(String response) {
                Log.i("PlaceOrderImp", "onfinish: "+response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if(code == 10000){
                        String json = object.getString("data");
                        PlaceOrderBeen been = new Gson().fromJson(json, PlaceOrderBeen.class);
                        view.showPlaceOrderResult(been);
                    }else{
                        view.onError(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Sets up a newly bought group: the member request and the group-info request are issued one
     * after the other, and nothing here waits for the member request before the group-info
     * callback runs.
     */
    public void initGroupAfterPurchase(String groupId) {
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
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
                        // A success reply whose data parses to null ends here, with no save,
                        // recent-list entry, event or view call.
                        if(group == null){
                            return;
                        }
                        DatabaseManager.getInstance().saveFunctionalGroup(group);
                        // A recent-list entry is written on every success that carries a group, type "3", with
                        // setWeidu(0) and the current time. Its friend id, hx_user and top flag
                        // come from the fetched group.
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

                        // Posted only after the group and its recent-list entry have been handed
                        // to the database, and before the view is told.
                        EventBusUtil.post(new Event.EventGNWindow());

                        view.showFunctionalGroup(group);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Re-fetches members and group info and saves the group when present, but adds no recent-list
     * entry, posts no event and does not call showFunctionalGroup.
     */
    public void refreshGroup(String groupId){
        RequestParams params = new RequestParams();
        params.put("group_id", groupId);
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
                        if(group != null){
                            DatabaseManager.getInstance().saveFunctionalGroup(group);
                        }
                    }
                    // Reached for any code once the reply parses, success or not, so showLoading3
                    // is the one signal this method sends the view.
                    view.showLoading3();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
