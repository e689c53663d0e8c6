/*
 * Connects the daily price list screen to the repository. loadPrices reads the session user id and
 * token, shows the loading indicator and queries prices. It then always ends the indicator before
 * passing the result or the error message to the view. destroy releases the repository and nulls
 * the view, so any callback arriving later does nothing.
 */
package com.nordelio.zhentian.activity.everyday

import com.nordelio.zhentian.api.ApiCallback
import com.nordelio.zhentian.been.PricesListBean
import com.nordelio.zhentian.myutils.UserSession
import com.nordelio.zhentian.network.InformationSource
import com.nordelio.zhentian.network.SquareRepositoryImpl

class DailyPricePresenter(private var view : PricesListContract.PricesListView?):PricesListContract.PricesListPresenter
{
    private var model : InformationSource? = SquareRepositoryImpl()



    override fun loadPrices(id: String?, dateTime: String) {
        //获取用户id
        val userId = UserSession.getInstance().userId
        //获取用户token
        val token = UserSession.getInstance().token
        //显示加载动画
        view?.showLoad()

        //加载数据 ：回调
        model?.queryPrices(userId,token,id,dateTime, object :ApiCallback<PricesListBean> {
            override fun onSuccess(t: PricesListBean?) {
                view?.showLoadFinish()
                // t can be null and is passed on unchanged, so the view has to cope with a null
                // list.
                view?.showPricesList(t)
            }

            override fun onFailure(code: String?, message: String?) {
                view?.showLoadFinish()
                view?.showError(message)
            }

        })
    }


    override fun destroy() {
        model?.destroy()

        view = null
    }



    fun getView(): PricesListContract.PricesListView? {
        return view
    }



}
