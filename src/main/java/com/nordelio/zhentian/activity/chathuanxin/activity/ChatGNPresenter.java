/*
 * Fetches one functional group for the chat screen and returns it to the view. loadGroup sends the
 * current user's id and login token with the group id. It runs the request on an io thread and
 * delivers the result on the main thread as showGroup or showError. Each subscription is
 * registered under this presenter so destroy can cancel them all. destroy also drops the view, and
 * both callbacks check for null, so a response arriving afterwards is discarded.
 */
package com.nordelio.zhentian.activity.chathuanxin.activity;

import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.SaleApiProvider;
import com.nordelio.zhentian.util.SubscriptionManager;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.HashMap;

import mysql.com.FunctionalGroup;

public class ChatGNPresenter implements ChatGNContract.Presenter {

    private ChatGNContract.View2 view;

    public ChatGNPresenter(ChatGNContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadGroup(String group_id) {
        HashMap<String, String> map = new HashMap<>();
        String user_id = UserSession.getInstance().getUserId();
        String login_code = UserSession.getInstance().getToken();
        map.put("user_id", user_id);
        map.put("login_code", login_code);
        map.put("group_id", group_id);
        rx.Subscription subscription = SaleApiProvider.getSaleApi().getOrgGroupInfo(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(new ApiCallback<FunctionalGroup>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        if (view != null)
                            view.showError(msg);
                    }

                    @Override
                    public void onSuccess(FunctionalGroup model) {
                        if (view != null)
                            view.showGroup(model);
                    }
                }));
        // Keyed by this presenter, so unsubscribeAll in destroy cancels every request started
        // here, including repeated loads.
        SubscriptionManager.getInstance().addSubscription(this, subscription);
    }

    @Override
    public void destroy() {
        view = null;
        SubscriptionManager.getInstance().unsubscribeAll(this);
    }
}
