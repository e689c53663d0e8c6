/*
 * Pairs the history-prices screen with its presenter: the view extends the list view base with a
 * banner URL and full market list, and the presenter adds a first-load loadData call.
 */
package com.nordelio.zhentian.activity.everyday

import com.valdelio.commlibrary.BaseListPresenter
import com.valdelio.commlibrary.BaseListUiView
import com.valdelio.commlibrary.BasePresenter
import com.valdelio.commlibrary.BaseUiView
import com.nordelio.zhentian.been.HistoryListBean

interface HistoryPricesContract {

    interface HistoryPricesView:BaseListUiView<HistoryListBean.MarketBean>, BaseUiView{
        fun showHeaderImage(url:String?)
        fun showData(list: List<HistoryListBean.MarketBean>?)
    }

    interface HistoryPricesPresenter:BaseListPresenter, BasePresenter{
        fun loadData()
    }

}
