/*
 * Loads vegetable market prices for the session user and turns them into one flat list for the
 * view, with a title row before the purchased markets and another before the rest. loadData wraps
 * the request in the loading indicator. refreshData skips the indicator, sends results through
 * showRefreshData, and passes null on failure to end the refresh. Both paths build rows with
 * toMarketList and report failures through ErrorCodeUtil. destroy releases the repository and
 * clears the view.
 */
package com.nordelio.zhentian.activity.everyday

import com.valdelio.commlibrary.BaseUiView
import com.valdelio.commlibrary.utils.ErrorCodeUtil
import com.nordelio.zhentian.api.ApiCallback
import com.nordelio.zhentian.been.VetetablePricesBean
import com.nordelio.zhentian.myutils.UserSession
import com.nordelio.zhentian.network.InformationSource
import com.nordelio.zhentian.network.SquareRepositoryImpl

class VegetablePricesPresenter(private var view : VegetablePricesContract.VegetableView?):VegetablePricesContract.VegetablePresenter
{
    private var model: InformationSource? = SquareRepositoryImpl()



    override fun loadData() {
        //获取用户id
        val userId = UserSession.getInstance().userId
        //获取用户token
        val token = UserSession.getInstance().token
        //显示加载动画
        view?.showLoad()
        //加载数据 ：回调
        model?.getVegetablePrice(userId,token,object :ApiCallback<VetetablePricesBean> {
            override fun onSuccess(t: VetetablePricesBean?) {
                //停止加载
                view?.showLoadFinish()

                // A null body ends the indicator but updates nothing, so the previous list and
                // banner stay on screen.
                if(t != null)
                {
                    //给显示区赋值
                    view?.showMarkets(toMarketList(t))
                    //轮播区
                    view?.showBanner(t.banner_url)
                }
            }

            override fun onFailure(code: String?, message: String?) {
                view?.showLoadFinish()
                // getView returns the same view field cast to the base view type; after destroy it
                // is null.
                ErrorCodeUtil.handleErr(getView() as BaseUiView?, code, message)
            }

        })
    }

    // Example: have_buy with 2 markets and not_buy with 3 gives 7 rows: purchased title, 2 markets
    // set isBuy true, not purchased title, then 3 markets set false. The bean's own market objects
    // are changed and added, not copied.
    private fun toMarketList(bean: VetetablePricesBean):MutableList<VetetablePricesBean.MarketBean>
    {
        val have_buy = bean.have_buy
        val not_buy = bean.not_buy

        val marketList = mutableListOf<VetetablePricesBean.MarketBean>()

        if(have_buy != null && have_buy.isNotEmpty())
        {
            //构造一个分割线
            val divider = VetetablePricesBean.MarketBean()
            divider.market_name = "已购买市场"
            divider.isTitle = true
            divider.isBuy = true
            marketList.add(divider)

            //塞入分割线后面的市场数据
            for(market in have_buy)
            {
                market.isBuy = true
                marketList.add(market)
            }
        }

        // An empty not_buy adds neither a title nor rows, the same outcome as the have_buy check.
        if(not_buy != null)
        {
            if(not_buy.size > 0)
            {
                val divider = VetetablePricesBean.MarketBean()
                divider.market_name = "未购买市场"
                divider.isTitle = true
                divider.isBuy = false

                marketList.add(divider)
            }

            for(market in not_buy)
            {
                market.isBuy = false
                marketList.add(market)
            }
        }

        return marketList
    }



    override fun refreshData() {
        //获取用户id
        val userId = UserSession.getInstance().userId
        //获取用户token
        val token = UserSession.getInstance().token

        //加载数据 ：回调
        model?.getVegetablePrice(userId,token,object :ApiCallback<VetetablePricesBean> {
            override fun onSuccess(t: VetetablePricesBean?) {
                if(t != null)
                {
                    //给显示区赋值
                    view?.showRefreshData(toMarketList(t))
                    //轮播区
                    view?.showBanner(t.banner_url)
                }
            }

            override fun onFailure(code: String?, message: String?) {
                //清空刷新
                view?.showRefreshData(null)
                ErrorCodeUtil.handleErr(getView() as BaseUiView?, code, message)

            }

        })
    }

    override fun loadMoreData() {

    }


    override fun destroy() {
        model?.destroy()

        view = null
    }



    fun getView(): VegetablePricesContract.VegetableView? {
        return view
    }



}
