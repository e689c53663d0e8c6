/*
 * Shows a market list for historical vegetable prices under a banner header, inside a
 * swipe-to-refresh recycler view. HistoryPricesPresenterImpl fetches the data and calls back
 * through the HistoryPricesView methods. The first load uses showLoad, showData and
 * showLoadFinish. A swipe refresh or a network-error retry uses showRefreshData instead. initView
 * must run before initListener or any callback that touches the header or adapter, and onDestroy
 * hands destroy to the presenter so late responses reach no view.
 */
package com.nordelio.zhentian.activity.everyday

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.valdelio.commlibrary.base.BaseTitleActivity
import com.valdelio.commlibrary.helper.ImageHelper
import com.valdelio.commlibrary.utils.ToastUtil
import com.valdelio.commlibrary.utils.WindowUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.RefreshStyle
import com.nordelio.zhentian.activity.everyday.HistoryPricesContract.HistoryPricesPresenter
import com.nordelio.zhentian.activity.everyday.HistoryPricesContract.HistoryPricesView
import com.nordelio.zhentian.adapter.HistoryPricesAdapter
import com.nordelio.zhentian.been.HistoryListBean
import kotlinx.android.synthetic.main.layout_swipe_recyclerview.*
import java.util.ArrayList

class HistoryPricesActivity : BaseTitleActivity(), HistoryPricesView {
    /**
     * Nullable so calls made before initData, or after it fails, are skipped; onDestroy calls
     * destroy on it, which clears the presenter's reference to this activity.
     */
    private var presenter: HistoryPricesPresenter? = null

    /**
     * Both lateinit fields are assigned only in initView; initListener, showData and
     * showHeaderImage read them, so any call before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imgHeader: ImageView
    private lateinit var mAdapter: HistoryPricesAdapter

    override fun showHeaderImage(url: String?) {
        url?.let {
            ImageHelper.loadImage(this, imgHeader, it)
        }
    }

    override fun showData(list: List<HistoryListBean.MarketBean>?) {
        recyclerview.notifyChangeData(list, mAdapter)
    }

    override fun initData() {
        presenter = HistoryPricesPresenterImpl(this)
        presenter?.loadData()
    }

    override fun initListener() {
        swipeLayout.setOnRefreshListener {
            // Swipe refresh goes through refreshData, whose callbacks end in showRefreshData; that
            // clears the spinner even on failure, where the presenter passes null.
            recyclerview.reLoadFinish()
            presenter?.refreshData()
        }
        // Rows flagged isTitle, such as the header row the presenter prepends to a non-empty list,
        // ignore taps; every other row opens HistoryListActivity with its market_id.
        mAdapter.setOnReItemOnClickListener { view, position ->
            if (!mAdapter.datas[position].isTitle) {
                HistoryListActivity.start(this@HistoryPricesActivity, mAdapter.datas[position].market_id)
            }
        }
    }

    override fun initView() {
        getBaseHeadView().showTitle("历史菜价查询").showBackButton(View.OnClickListener {
            finish()
        })
        swipeLayout.setColorScheme(*RefreshStyle.refreshColors)
        val scaleHeight = WindowUtil.getScaleHeight(21f, 9f, this)
        val headView = View.inflate(this, R.layout.head_vegetable_prices, null)
        // The cast assumes img_head's parent in head_vegetable_prices is a LinearLayout; the image
        // height is fixed from WindowUtil.getScaleHeight before the header is added to the list.
        imgHeader=headView.findViewById(R.id.img_head)
        (imgHeader.layoutParams as LinearLayout.LayoutParams).height= scaleHeight.toInt()
        mAdapter = HistoryPricesAdapter(this, ArrayList<HistoryListBean.MarketBean>())
        recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        recyclerview.addHeadView(headView)
        recyclerview.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_swipe_recyclerview)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.destroy()
    }

    override fun showEmpty() {
        getBaseEmptyView().showEmptyContent()
    }

    override fun showError(info: String?) {
        ToastUtil.showShort(this,info)
    }

    override fun showLoad() {
        getBaseLoadingView().showLoading()
    }

    override fun showLoadFinish() {
        getBaseLoadingView().hideLoading()
    }

    override fun showLoadMoreData(datas: List<HistoryListBean.MarketBean>?) {
    }

    override fun showNetError() {
        // Retry calls refreshData rather than loadData, so no loading overlay appears and the
        // result arrives through showRefreshData.
        getBaseEmptyView().showNetWorkView {
            getBaseEmptyView().hideEmptyView()
            presenter?.refreshData()
        }
    }

    override fun showNoLoadMore() {
    }

    override fun showRefreshData(datas: List<HistoryListBean.MarketBean>?) {
        swipeLayout.isRefreshing=false
        recyclerview.notifyChangeData(datas, mAdapter)
    }

}
