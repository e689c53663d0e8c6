/*
 * Renders buyer arrears rows, using item_buyer_arrears_list unless another layout id is given. The
 * base adapter's bindData hook forwards each row to bindItem, which puts the group name in tv_name
 * and the debt money, passed through StringUtil.formatMoney with precision 2, in tv_prices.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Adapter

import android.content.Context
import android.widget.TextView
import com.valdelio.commlibrary.base.BaseRecyclerAdapter
import com.valdelio.commlibrary.utils.StringUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.been.BuyerArrearsBean

/**
 * Binds BuyerArrearsBean.ListBean items.
 */
class BuyerArrearsAdapter(context: Context?, list: List<BuyerArrearsBean.ListBean>?, itemLayoutId: Int) : BaseRecyclerAdapter<BuyerArrearsBean.ListBean>(context, list, itemLayoutId) {

    constructor(context: Context?, list: List<BuyerArrearsBean.ListBean>?) : this(context, list, R.layout.item_buyer_arrears_list)

    fun bindItem(holder: ViewHolder?, i: Int, bean: BuyerArrearsBean.ListBean?) {
        // A null holder reaches the cast as null and throws.
        val name = holder?.getView(R.id.tv_name) as TextView
        val prices = holder.getView(R.id.tv_prices) as TextView
        name.text = bean?.group_name
        prices.text = StringUtil.formatMoney(2,bean?.debt_money)

    }

    override fun bindData(holder: ViewHolder, i: Int, o: BuyerArrearsBean.ListBean?) {
        bindItem(holder, i, o)
    }
}
