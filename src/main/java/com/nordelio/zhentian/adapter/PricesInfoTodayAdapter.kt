/*
 * Binds one row of the fresh-produce quote detail's today-price list for AbsBaseAdapter, which
 * calls bindData with a holder whose views are found by id. Name, unit, level and area are copied
 * as given, both prices go through StringUtil.formatMoney, and the change column gets a color
 * chosen by the sign of growth_rate before the rate itself is shown. A null bean leaves every view
 * untouched.
 */
package com.nordelio.zhentian.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.valdelio.commlibrary.base.AbsBaseAdapter
import com.valdelio.commlibrary.utils.StringUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.been.PricesInfoBean

/**
 *
 *         desc  : 生鲜报价详情 今日价格adapter
 */

class PricesInfoTodayAdapter(context: Context?, list: MutableList<PricesInfoBean.IsBuyDataBean.PriceListBean>?, itemLayoutId: Int) : AbsBaseAdapter<PricesInfoBean.IsBuyDataBean.PriceListBean>(context, list, itemLayoutId) {


    override fun bindData(holder: ViewHolder?, bean: PricesInfoBean.IsBuyDataBean.PriceListBean?, position: Int) {
        var tv_day_name = holder?.getView<View>(R.id.tv_day_name) as TextView//名称
        var tv_day_unit = holder?.getView<View>(R.id.tv_day_unit) as TextView//单位
        var tv_day_pre_price = holder?.getView<View>(R.id.tv_day_pre_price) as TextView//昨日
        var tv_day_price = holder?.getView<View>(R.id.tv_day_price) as TextView//今日


        var tv_day_growth = holder?.getView<View>(R.id.tv_day_growth) as TextView//涨跌

        var tv_day_level = holder?.getView<View>(R.id.tv_day_level) as TextView//规格
        var tv_day_area = holder?.getView<View>(R.id.tv_day_area) as TextView//产地

        if (bean!=null){
            tv_day_name?.text = bean.product_name
            tv_day_unit?.text = bean.unit
            // Both prices pass through formatMoney with 2 as its first argument, unlike
            // PricesListAdapter, which shows the raw strings.
            tv_day_pre_price?.text = StringUtil.formatMoney(2,bean.pre_price)
            tv_day_price?.text = StringUtil.formatMoney(2,bean.price)
            tv_day_level?.text = bean.level
            tv_day_area?.text = bean.area_name
            // The rate string is parsed again in each check: "1.5" gives purple, "0" or "0.00"
            // parse to exactly 0.0 and give text_color_5353, and "-2" falls through to R.color.lu.
            if (StringUtil.toDouble(bean.growth_rate) > 0){
                tv_day_growth?.setTextColor(context.resources.getColor(R.color.purple))
            }else if (StringUtil.toDouble(bean.growth_rate) == 0.0){
                tv_day_growth?.setTextColor(context.resources.getColor(R.color.text_color_5353))
            }else{
                tv_day_growth?.setTextColor(context.resources.getColor(R.color.lu))
            }

            // The color comes from the parsed number, but the text is the original string with "%"
            // appended, so "1.5" shows as "1.5%".
            tv_day_growth?.text = bean.growth_rate + "%"
        }

    }
}
