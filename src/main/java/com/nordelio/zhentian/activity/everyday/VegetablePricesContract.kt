/*
 * Declares the contract between the vegetable price screen and its presenter. The presenter adds
 * loadData to the base and list presenter roles. The view adds receiving the market list and the
 * banner URL to its base list view duties.
 */
package com.nordelio.zhentian.activity.everyday

import com.valdelio.commlibrary.BaseListPresenter
import com.valdelio.commlibrary.BaseListUiView
import com.valdelio.commlibrary.BasePresenter
import com.valdelio.commlibrary.BaseUiView
import com.nordelio.zhentian.been.VetetablePricesBean

interface VegetablePricesContract {


    interface VegetablePresenter :BasePresenter ,BaseListPresenter
    {
        fun loadData()
    }

    interface VegetableView :BaseUiView ,BaseListUiView<VetetablePricesBean.MarketBean>
    {

        fun showMarkets(markets: MutableList<VetetablePricesBean.MarketBean>?)

        /**
         * 轮播图数据
         */
        fun showBanner(banner_url: String?)



    }
}
