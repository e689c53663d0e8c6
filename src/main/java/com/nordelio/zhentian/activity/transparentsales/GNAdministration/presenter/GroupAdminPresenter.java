/*
 * Presenter for one group's admin screen. loadGroup fetches the group over the Rx sale API, saves
 * it to the local database on the I/O thread, then passes it to GroupAdminView on the main thread.
 * deleteGroup sends a delete request. On code 10000 it removes the group and its members from the
 * database, posts an EventGNWindow event, and reports the result to the view. loadGroupMembers
 * reads members only from the local database, so it shows whatever earlier saves stored. The view
 * passed to the constructor receives these results.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration.presenter;

import com.valdelio.commlibrary.utils.EventBusUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.GNAdministration.view.GroupAdminView;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiResponse;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.SaleApiProvider;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.event.Event;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.util.SubscriptionManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.HashMap;
import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GroupAdminPresenter {

    /**
     * Screen that receives the group, delete results and member lists; it is set once in the
     * constructor.
     */
    GroupAdminView view;
    ApiManager api;

    public GroupAdminPresenter(GroupAdminView view){
        this.view = view;
        api = ApiManager.getInstance();
    }

    public void loadGroup(final String groupId) {
        HashMap<String,String> map = new HashMap<>();
        map.put("user_id", UserSession.getInstance().getUserId());
        map.put("login_code",UserSession.getInstance().getToken());
        map.put("group_id",groupId);

        // The doOnNext step comes before observeOn, so the database save runs on the io scheduler
        // and the main thread only receives a group that is already stored.
        Subscription subscription  = SaleApiProvider.getSaleApi().getOrgGroupInfo(map)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<ApiResponse<FunctionalGroup>>() {
                    @Override
                    public void call(ApiResponse<FunctionalGroup> apiResponse) {
                        // cache the group locally before it reaches the view
                        if ("10000".equals(apiResponse.getCode())){
                            if (apiResponse.getData() != null){
                                DatabaseManager.getInstance().saveFunctionalGroup(apiResponse.getData());
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<FunctionalGroup>(new ApiCallback<FunctionalGroup>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        // Failures show only a toast through the application context, and the view
                        // is not told.
                        ToastUtil.showShort(MyApp.instance,msg);
                    }
                    @Override
                    public void onSuccess(FunctionalGroup data) {
                        // A null payload is dropped, so showGroup is not called and the view keeps
                        // what it showed before.
                        if (data == null){
                            return;
                        }
                        view.showGroup(data);
                    }
                }));
        SubscriptionManager.getInstance().addSubscription(this,subscription);
    }

    public void deleteGroup(String userID,String loginToken,final String groupId){
        RequestParams params = new RequestParams();
        params.put("user_id", userID);
        params.put("login_code",loginToken);
        params.put("group_id",groupId);
        api.deleteSaleGroup(params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // code and msg are both read before the branch, so a response missing either
                    // one throws JSONException and nothing reaches the view.
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 10000){
                        // The group and its member rows are cleared together, so no members remain
                        // for a group that no longer exists locally.
                        DatabaseManager.getInstance().deleteFunctionalGroup(groupId);
                        DatabaseManager.getInstance().clearFunctionalGroupMembers(groupId);
                        // Posted only on success, so other EventBus subscribers react only to
                        // confirmed deletions.
                        EventBusUtil.post(new Event.EventGNWindow());
                        // On success the view gets a fixed text instead of the server's msg; other
                        // codes pass msg through unchanged.
                        view.showResult(code,"删除成功");
                    }else {
                        view.showResult(code,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadGroupMembers(String groupId){
        // There is no network call: the list comes only from members saved earlier and is passed
        // to the view without a check.
        List<FunctionalGroupMember> members = DatabaseManager.getInstance().getFunctionalGroupMembers(groupId);
        view.showMembers(members);
    }

}
