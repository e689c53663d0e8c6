/*
 * Shows a mixed list of market header rows and market rows through BaseRecyclerTypeAdapter, which
 * takes an array of layouts indexed by view type. getViewType maps each MarketBean to 0 when
 * isTitle() is true and to 1 otherwise. bindData then sends type 0 to fillTitle and every other
 * type to fillMarket, so the layout array order must match those numbers. Both fill methods style
 * their views by the bean's isBuy flag and share the vegetable_pirces_buy and
 * vegetable_pirces_no_buy colors.
 */
package com.nordelio.zhentian.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import com.valdelio.commlibrary.base.BaseRecyclerTypeAdapter
import com.valdelio.commlibrary.utils.DateUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.been.VetetablePricesBean.MarketBean

/**
 *
 * desc  : 今日价格
 */
class VegetablePricesAdapter : BaseRecyclerTypeAdapter<MarketBean> {

    /**
     * Index 0 is the title layout and index 1 the market layout, matching the values getViewType
     * returns.
     */
    constructor(mContext: Context?, mDatas: List<MarketBean>?) : this(mContext, mDatas, intArrayOf(R.layout.item_vegetable_title, R.layout.item_vegetable_market))
    constructor(mContext: Context?, mDatas: List<MarketBean>?, resId: IntArray?) : super(mContext, mDatas, resId)

    /**
     * 自己定义需要哪一种布局 根据item对应的实体
     * @param position
     * @return
     */
    override fun getViewType(position: Int): Int {
        // datas is the base class's list, so position must be within its range.
        val dataBean: MarketBean = datas[position]
        return if (!dataBean.isTitle()) {
            1
        } else{
            0
        }
    }

    override fun bindData(holder: ViewHolder?, position: Int, type: Int, bean: MarketBean?) {
        if (type == 0) {
            fillTitle(holder, position, bean)
        } else{
            fillMarket(holder, position, bean)
        }
    }

    private fun fillTitle(holder: ViewHolder?, position: Int, bean: MarketBean?) {
        // The safe cast yields null when the view is missing or isn't a TextView, and the ?. calls
        // below then do nothing.
        var tv_title:TextView? = holder?.getView<View>(R.id.tv_title) as? TextView
        bean?.let {
            tv_title?.text = bean.market_name
            if (bean.isBuy){
                val drawable: Drawable = context.resources.getDrawable(R.drawable.bar_bb_xx_03)
                // setCompoundDrawables draws a drawable only within bounds already set, so the
                // icon's minimum size is applied first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv_title?.setCompoundDrawables(drawable, null, null, null)
                tv_title?.setTextColor(context.resources.getColor(R.color.vegetable_pirces_buy))

            }else {

                // Both branches set the icon and the color, so a reused title view never keeps the
                // other state's styling.
                val drawable: Drawable = context.resources.getDrawable(R.drawable.bar_bb_xx_01)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv_title?.setCompoundDrawables(drawable, null, null, null)
                tv_title?.setTextColor(context.resources.getColor(R.color.vegetable_pirces_no_buy))

            }
        }
    }

    /**
     * Fills a market row with its serial number, its name and a mode label; in buy mode it also
     * shows an expiry line.
     */
    private fun fillMarket(holder: ViewHolder?, position: Int, bean: MarketBean?) {
        var tv_number:TextView? = holder?.getView<View>(R.id.tv_number) as? TextView
        var tv_marker_name:TextView? = holder?.getView<View>(R.id.tv_marker_name) as? TextView
        var tv_model:TextView? = holder?.getView<View>(R.id.tv_model) as? TextView
        var tv_endtime:TextView? = holder?.getView<View>(R.id.tv_endtime) as? TextView
        bean?.let {
            tv_number?.text = bean.market_sn
            tv_marker_name?.text = bean.market_name
           if (bean.isBuy){
               tv_model?.setTextColor(context.resources.getColor(R.color.vegetable_pirces_buy))
               tv_endtime?.setTextColor(context.resources.getColor(R.color.vegetable_pirces_buy))
               // Buy mode shows the end time formatted with DateUtil's "yyyy/MM/dd  HH:mm"
               // pattern, with two spaces, after the label.
               tv_endtime?.visibility = View.VISIBLE
               tv_endtime?.text = "有效期："+DateUtil.formatTime(bean.end_time,"yyyy/MM/dd  HH:mm")
               tv_model?.text = "[消费模式]"
           }else{
               tv_model?.setTextColor(context.resources.getColor(R.color.vegetable_pirces_no_buy))
               tv_model?.text = "[免费模式]"
               // INVISIBLE keeps the expiry view's space in the row. Its old text and color stay
               // set but are not shown.
               tv_endtime?.visibility = View.INVISIBLE
           }
        }
    }


}
