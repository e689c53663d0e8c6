/*
 * Fetches price-history market data for the current UserSession user and turns it into display
 * rows for HistoryPricesView. loadData is the first load: it wraps the request in showLoad and
 * showLoadFinish and delivers rows through showData. refreshData delivers through showRefreshData
 * with no overlay. Both put a title row in front of the markets and pass banner_url on to the
 * view.
 */
package com.nordelio.zhentian.activity.everyday

import com.valdelio.commlibrary.utils.ErrorCodeUtil
import com.nordelio.zhentian.activity.everyday.HistoryPricesContract.HistoryPricesPresenter
import com.nordelio.zhentian.activity.everyday.HistoryPricesContract.HistoryPricesView
import com.nordelio.zhentian.api.ApiCallback
import com.nordelio.zhentian.been.HistoryListBean
import com.nordelio.zhentian.myutils.UserSession
import com.nordelio.zhentian.network.InformationSource
import com.nordelio.zhentian.network.SquareRepositoryImpl

class HistoryPricesPresenterImpl(view: HistoryPricesView?) : HistoryPricesPresenter {
    /**
     * Readable from outside but set only in init and cleared by destroy; every callback calls
     * through view?., so a response that lands after destroy updates nothing.
     */
    var view: HistoryPricesView? = null
        private set
    private var model: InformationSource? = null

    init {
        this.view = view
        this.model = SquareRepositoryImpl()
    }

    /**
     * 市场列表不为空时，在最前面插入一条“选择市场”标题项；否则返回空集合
     */
    private fun buildMarketList(bean: HistoryListBean): List<HistoryListBean.MarketBean> {
            // For a bean with three markets the result has four entries, the "选择市场" row with
            // isTitle true followed by the three markets in their original order; a null or empty
            // market_list yields an empty list and no title row.
            val market_list = bean.market_list
            var list = ArrayList<HistoryListBean.MarketBean>()
            if (market_list != null&&market_list.isNotEmpty()) {
                val header = HistoryListBean.MarketBean()
                header.market_name = "选择市场"
                header.isTitle=true
                list.add(header)
                for (marketBean in market_list) {
                    list.add(marketBean)
                }
            }
            return list
    }

    override fun destroy() {
        model?.destroy()
        view = null
    }

    override fun loadData() {
        // userId and token are read from UserSession on each request, not kept in the presenter.
        val userId = UserSession.getInstance().userId
        val token = UserSession.getInstance().token
        view?.showLoad()
        model?.getPriceHistory(userId, token, object : ApiCallback<HistoryListBean?> {
            override fun onSuccess(bean: HistoryListBean?) {
                view?.showLoadFinish()
                // A null bean only hides the overlay; the list and the banner stay as they were.
                bean?.let {
                    view?.showData(buildMarketList(it))
                    view?.showHeaderImage(it.banner_url)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                view?.showLoadFinish()
                ErrorCodeUtil.handleErr(view,code,msg)
            }
        })
    }

    override fun loadMoreData() {

    }

    override fun refreshData() {
        val userId = UserSession.getInstance().userId
        val token = UserSession.getInstance().token
        model?.getPriceHistory(userId, token, object : ApiCallback<HistoryListBean?> {
            override fun onSuccess(bean: HistoryListBean?) {
                bean?.let {
                    view?.showRefreshData(buildMarketList(it))
                    view?.showHeaderImage(it.banner_url)
                }
            }
            override fun onFailure(code: String?, msg: String?) {
                // Null still reaches showRefreshData, which is what stops the swipe spinner in the
                // activity.
                view?.showRefreshData(null)
                ErrorCodeUtil.handleErr(view,code,msg)
            }
        })
    }

}
