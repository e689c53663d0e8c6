/*
 * Shows a paged list of agriculture news that a presenter loads in pages of 20, with
 * swipe-to-refresh, load-more on scroll, and a tap that opens the item's page in
 * InternatHaveFinshMainActivity. The activity acts as the presenter's view. It asks for data with
 * loadNews(offset, 20, flag), and the presenter answers through the show* callbacks, which push
 * lists into mRecyclerView through newAdapter. initView must create newAdapter before initListener
 * attaches its click listener, because that listener is registered on the adapter. The presenter
 * made in initData is released in onDestroy.
 */
package com.nordelio.zhentian.activity.moerfunctions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.valdelio.commlibrary.base.BaseRecyclerAdapter;
import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.recyclerview.DividerItemDecoration;
import com.valdelio.commlibrary.recyclerview.RecyclerView;
import com.valdelio.commlibrary.recyclerview.wrapper.LoadMoreWrapper;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.RefreshStyle;
import com.nordelio.zhentian.activity.main.fragment.Been.AgricultureNews;
import com.nordelio.zhentian.activity.moerfunctions.adapter.AgricultureNewsAdapter2;
import com.nordelio.zhentian.activity.moerfunctions.presenter.AgricultureNewsPresenter;
import com.nordelio.zhentian.activity.moerfunctions.view.AgricultureNewsView;
import com.nordelio.zhentian.app.AppManager;

import java.util.ArrayList;
import java.util.List;

public class AgriculturaNewsMainActivity extends BaseTitleActivity implements AgricultureNewsView{
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private AgricultureNewsAdapter2 newAdapter;
    private AgricultureNewsPresenter newPresenter;

    @Override
    public void showNews(List<AgricultureNews> list) {
        // The first page goes through notifyChangeData, as the refresh does in showRefreshData;
        // later pages go through changeData in showLoadMoreData.
        mRecyclerView.notifyChangeData(list,newAdapter);
    }
    @Override
    public void initData() {
        newPresenter=new AgricultureNewsPresenter(this);
        // The initial load is offset 0, 20 items, flag false; the flag is true only for the swipe
        // refresh.
        newPresenter.loadNews(0,20,false);
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Called before reloading from offset 0; its counterpart loadFinish is called in
                // showNoLoadMore.
                mRecyclerView.reLoadFinish();
                newPresenter.loadNews(0,20,true);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The offset is the count of items already held, so with 20 loaded the next call
                // is loadNews(20, 20, false).
                newPresenter.loadNews(newAdapter.getItemCount(),20,false);
            }
        });
        newAdapter.setOnReItemOnClickListener(new BaseRecyclerAdapter.OnReItemOnClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes the adapter's list, and each item is cast to AgricultureNews to
                // read its page URL.
                String url = ((AgricultureNews) newAdapter.getList().get(position)).getInfo_url();
                Intent intent = new Intent(AgriculturaNewsMainActivity.this, InternatHaveFinshMainActivity.class);
                // The extras "url" and "name" are read by InternatHaveFinshMainActivity in its
                // onCreate.
                intent.putExtra("url",url);
                intent.putExtra("name","农业新闻");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        getBaseHeadView().showTitle("农业新闻").showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
            // The adapter starts empty; data arrives only through the show* callbacks.
            newAdapter=new AgricultureNewsAdapter2(this,new ArrayList<>(),R.layout.item_list_agriculture_news);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,0));  //添加分割线
        mRecyclerView.setLoadMoreView(R.layout.model_footview_loadmore);
        mRecyclerView.setAdapter(newAdapter);
        mSwipeRefreshLayout.setColorScheme(RefreshStyle.refreshColors);// 手势刷新控制器

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agricultura_news_main);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initData, so this guard covers a destroy that happens before
        // initData ran.
        if (newPresenter!=null){
            newPresenter.destroy();
        }
    }

    @Override
    public void showEmpty() {
        getBaseEmptyView().showEmptyContent();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShort(this,msg);
    }
    @Override
    public void showLoad() {
        getBaseLoadingView().showLoading();
    }

    @Override
    public void showLoadFinish() {
        getBaseLoadingView().hideLoading();
    }

    @Override
    public void showLoadMoreData(List<AgricultureNews> list) {
        mRecyclerView.changeData(list,newAdapter);
    }

    @Override
    public void showNetError() {
        // The retry hides the empty view and repeats the initial page-0 load.
        getBaseEmptyView().showNetWorkView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseEmptyView().hideEmptyView();
                newPresenter.loadNews(0,20,false);
            }
        });
    }

    @Override
    public void showNoLoadMore() {
        mRecyclerView.loadFinish();
    }

    @Override
    public void showRefreshData(List<AgricultureNews> list) {
        // Stops the swipe spinner that onRefresh started, then shows the new list.
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerView.notifyChangeData(list,newAdapter);
    }
}
