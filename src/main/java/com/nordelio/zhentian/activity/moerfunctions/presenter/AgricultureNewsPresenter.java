/*
 * Fetches one page of agricultural news on an IO thread and handles the reply on the main thread.
 * It routes the result to a view callback chosen by the kind of load: first load (offset 0 without
 * refresh), pull refresh, or load-more. The subscription is registered with SubscriptionManager
 * under this presenter so destroy can cancel it. destroy also clears the view, and both callbacks
 * check for that before touching it.
 */
package com.nordelio.zhentian.activity.moerfunctions.presenter;

import com.valdelio.commlibrary.BasePresenter;
import com.valdelio.commlibrary.utils.ErrorCodeUtil;
import com.nordelio.zhentian.activity.main.fragment.Been.AgricultureNews;
import com.nordelio.zhentian.activity.moerfunctions.view.AgricultureNewsView;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.MainApiProvider;
import com.nordelio.zhentian.util.SubscriptionManager;

import java.util.List;

import rx.Subscription;

/**
 * 加载更多，刷新
 */
public class AgricultureNewsPresenter implements BasePresenter {
    private AgricultureNewsView view;

    public AgricultureNewsPresenter(AgricultureNewsView view) {
        this.view = view;
    }

    public void loadNews(final int offset, int limit, final boolean refresh){
        // Only the first load shows the loading state; a refresh at offset 0 or any later page
        // skips it.
        if (offset == 0 && !refresh){
            view.showLoad();
        }
        Subscription subscription = MainApiProvider.getMainApi()
                .getAgricultureNews(offset, limit)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(new ApiCallback<List<AgricultureNews>>() {
                    @Override
                    public void onFailure(String code, String message) {

                        // The view is null once destroy has run, so a reply that arrives late does
                        // nothing.
                        if (view != null){
                            // First-load failures pass the code to ErrorCodeUtil.handleErr;
                            // refresh and load-more failures only show the message.
                            if (offset == 0 && !refresh){
                                ErrorCodeUtil.handleErr(view ,code ,message);
                            }else {
                                view.showError(message);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(List<AgricultureNews> news) {
                        if (view == null){
                            return;
                        }
                        //设置Loading和FootView的显示状态
                        view.showLoadFinish();
                        // Null and empty lists are treated the same. For example, offset 20 with
                        // refresh false and an empty reply ends in showNoLoadMore, while offset 0
                        // with refresh true ends in showRefreshData(null).
                        if (news != null && news.size() > 0){//加载数据
                            if (offset == 0 && !refresh){
                                view.showNews(news);
                            }else {
                                if (refresh){
                                    view.showRefreshData(news); //刷新
                                }else {
                                    view.showLoadMoreData(news); //加载更多
                                }
                            }
                        }else {//没有数据显示Nodata
                            if (offset == 0 && !refresh){
                                view.showEmpty();
                            }else {
                                if (refresh) {
                                    view.showRefreshData(null);
                                } else {
                                    view.showNoLoadMore();
                                }
                            }
                        }
                    }
                }));
        // Registering under this presenter lets destroy's unsubscribeAll(this) cancel a request
        // that is still pending.
        SubscriptionManager.getInstance().addSubscription(this ,subscription);
    }
    @Override
    public void destroy() {
        // The view is cleared before unsubscribing, so a callback that still runs finds it null
        // and returns.
        view = null;
        SubscriptionManager.getInstance().unsubscribeAll(this);
    }
}
