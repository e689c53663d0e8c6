/*
 * Binds rows of the produce price list through BaseRecyclerAdapter. The short constructor supplies
 * R.layout.item_prices_list and delegates to the three-argument one, which passes everything to
 * the base class. Each bindData call copies the serial number, name, unit and both prices as raw
 * strings, then colors the change column by the sign of growth_rate.
 */
package com.nordelio.zhentian.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.valdelio.commlibrary.base.BaseRecyclerAdapter
import com.valdelio.commlibrary.utils.StringUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.been.PricesListBean

/**
 *
 *         desc  : 生鲜报价列表 adapter
 */

class PricesListAdapter : BaseRecyclerAdapter<PricesListBean.PriceListBean> {
    /**
     * Callers that don't name a layout get item_prices_list, whose ids must include the six looked
     * up in bindData.
     */
    constructor(context: Context?, list: MutableList<PricesListBean.PriceListBean>?) : this(context, list, R.layout.item_prices_list)
    constructor(context: Context?, list: MutableList<PricesListBean.PriceListBean>?, itemLayoutId: Int) : super(context, list, itemLayoutId)

    override fun bindData(holder: ViewHolder?, position: Int, bean: PricesListBean.PriceListBean?) {
        var tv_number = holder?.getView<View>(R.id.tv_number) as TextView//编号
         var tv_name = holder?.getView<View>(R.id.tv_name) as TextView//品名
         var tv_units = holder?.getView<View>(R.id.tv_units) as TextView//单位
         var tv_yesterday = holder?.getView<View>(R.id.tv_yesterday) as TextView//昨日价格
         var tv_today = holder?.getView<View>(R.id.tv_today) as TextView//今日价格
         var tv_zhangdie = holder?.getView<View>(R.id.tv_zhangdie) as TextView//涨跌幅

        // Fields are read through ?., so unlike PricesInfoTodayAdapter a null bean still writes to
        // every view, setting null text.
        tv_number?.text = bean?.sn
        tv_name?.text = bean?.product_name
        tv_units?.text = bean?.unit
        tv_yesterday?.text = bean?.pre_price
        tv_today?.text = bean?.price

        // This is the same three-way color choice as in PricesInfoTodayAdapter: positive gives
        // purple, exactly 0.0 gives text_color_5353, and any other value gives R.color.lu.
        if (StringUtil.toDouble(bean?.growth_rate) > 0){
            tv_zhangdie?.setTextColor(context.resources.getColor(R.color.purple))
        }else if (StringUtil.toDouble(bean?.growth_rate) == 0.0){
            tv_zhangdie?.setTextColor(context.resources.getColor(R.color.text_color_5353))
        }else{
            tv_zhangdie?.setTextColor(context.resources.getColor(R.color.lu))
        }

        // For a null bean, Kotlin's nullable String plus gives "null%" here.
        tv_zhangdie?.text = bean?.growth_rate + "%"
    }


}
