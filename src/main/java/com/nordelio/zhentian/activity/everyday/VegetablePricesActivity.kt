/*
 * Shows today's vegetable markets under a banner header, inside a swipe-to-refresh recycler view.
 * VegetablePricesPresenter does the loading and calls back through the VegetableView methods:
 * showBanner and showMarkets fill the screen, and showRefreshData handles swipe refreshes and
 * retries. Tapping a non-title row opens PricesListActivity for that market. Any activity result
 * with RESULT_OK triggers a refresh. initView must run before initListener or any callback that
 * reads the header or adapter.
 */
package com.nordelio.zhentian.activity.everyday

import android.app.Activity
import android.content.Intent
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
import com.nordelio.zhentian.activity.everyday.VegetablePricesContract.VegetablePresenter
import com.nordelio.zhentian.activity.everyday.VegetablePricesContract.VegetableView
import com.nordelio.zhentian.adapter.VegetablePricesAdapter
import com.nordelio.zhentian.been.VetetablePricesBean
import kotlinx.android.synthetic.main.layout_swipe_recyclerview.*
import java.util.ArrayList

class VegetablePricesActivity : BaseTitleActivity(), VegetableView {
    private var presenter: VegetablePresenter? = null
    /**
     * imgHeader and mAdapter are lateinit and assigned only in initView; showBanner, showMarkets
     * and initListener read them, so calling any of those first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imgHeader: ImageView
    private lateinit var mAdapter: VegetablePricesAdapter

    /**
     * A null URL leaves whatever the header already shows in place.
     */
    override fun showBanner(url: String?) {
        url?.let {
            ImageHelper.loadImage(this, imgHeader, it)
        }
    }

    override fun showMarkets(list: MutableList<VetetablePricesBean.MarketBean>?) {
        recyclerview.notifyChangeData(list,mAdapter)
    }

    override fun initData() {
        presenter = VegetablePricesPresenter(this)
        presenter?.loadData()

    }

    override fun initListener() {
        // Clears the recycler's load state before refreshing; refreshData's result comes back
        // through showRefreshData, which stops the spinner.
        swipeLayout.setOnRefreshListener {
            recyclerview.reLoadFinish()
            presenter?.refreshData()
        }
        // Rows with isTitle set ignore taps; every other row passes its market_id to
        // PricesListActivity.start.
        mAdapter.setOnReItemOnClickListener { view, position ->
            if(!mAdapter.datas[position].isTitle){
                PricesListActivity.start(this@VegetablePricesActivity,mAdapter.datas[position].market_id)
            }
        }
    }

    override fun initView() {
        getBaseHeadView().showTitle("每日菜价查询").showBackButton(View.OnClickListener {
            finish()
        })
        swipeLayout.setColorScheme(*RefreshStyle.refreshColors)
        val scaleHeight = WindowUtil.getScaleHeight(21f, 9f, this)
        val headView = View.inflate(this, R.layout.head_vegetable_prices, null)
        // The cast assumes img_head sits in a LinearLayout within head_vegetable_prices, and its
        // height comes from WindowUtil.getScaleHeight so the banner is sized before the header
        // joins the list.
        imgHeader = headView.findViewById(R.id.img_head)
        (imgHeader.layoutParams as LinearLayout.LayoutParams).height = scaleHeight.toInt()
        mAdapter = VegetablePricesAdapter(this, ArrayList<VetetablePricesBean.MarketBean>())
        recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerview.addHeadView(headView)
        recyclerview.adapter = mAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result returned with RESULT_OK, whatever the request code, reloads the markets
        // through refreshData; other result codes leave the list untouched.
        if(resultCode== Activity.RESULT_OK){
            presenter?.refreshData()
        }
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

    override fun showLoadMoreData(datas: List<VetetablePricesBean.MarketBean>?) {
    }

    override fun showNetError() {
        // The retry hides the empty view and calls refreshData, not loadData, so no loading
        // overlay appears and the data arrives through showRefreshData.
        getBaseEmptyView().showNetWorkView {
            getBaseEmptyView().hideEmptyView()
            presenter?.refreshData()
        }
    }

    override fun showNoLoadMore() {
    }

    override fun showRefreshData(datas: List<VetetablePricesBean.MarketBean>?) {
        // Clears the swipe spinner before replacing the adapter contents, so it also stops when
        // datas is null.
        swipeLayout.isRefreshing=false
        recyclerview.notifyChangeData(datas, mAdapter)
    }

}
