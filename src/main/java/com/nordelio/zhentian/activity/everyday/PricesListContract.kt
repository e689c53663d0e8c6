/*
 * Declares the view and presenter pair for one market's price list, loaded by market id and a date
 * string and shown as a single PricesListBean.
 */
package com.nordelio.zhentian.activity.everyday

import com.valdelio.commlibrary.BasePresenter
import com.valdelio.commlibrary.BaseUiView
import com.nordelio.zhentian.been.PricesListBean

interface PricesListContract {

    interface PricesListView: BaseUiView {
        fun showPricesList(bean: PricesListBean?)
    }

    interface PricesListPresenter:BasePresenter {
        fun loadPrices(marketId: String?, date: String)
    }
}
