/*
 * Lists market entries in which beans flagged isTitle appear as section headers and the rest as
 * market rows. getViewType gives type 0 or 1 for each bean, and bindData sends the row to
 * fillTitle or fillMarket by that same type. The default constructor lists item_history_title
 * before item_history_market, the same order as types 0 and 1.
 */
package com.nordelio.zhentian.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.valdelio.commlibrary.base.BaseRecyclerTypeAdapter
import com.nordelio.zhentian.R
import com.nordelio.zhentian.been.HistoryListBean

/**
 *历史行情list 适配器
 */
class HistoryPricesAdapter
    : BaseRecyclerTypeAdapter<HistoryListBean.MarketBean>{

    constructor(mContext: Context?, mDatas: MutableList<HistoryListBean.MarketBean>?
            ) : this(mContext,mDatas ,intArrayOf(R.layout.item_history_title, R.layout.item_history_market)){

    }

    constructor(mContext: Context?, mDatas: MutableList<HistoryListBean.MarketBean>?
                , resId:IntArray?) : super(mContext, mDatas, resId) {
    }

    override fun bindData(holder: ViewHolder?, position: Int, type: Int, bean: HistoryListBean.MarketBean?) {

        // Only type 0 is a header; any other type is filled as a market row.
        if(type == 0){
            fillTitle(holder, position, bean);
        }else{
            fillMarket(holder, position, bean);
        }
    }

    /**
     * 填充标题控件
     * */
    private fun fillTitle(holder: ViewHolder? , position: Int, bean: HistoryListBean.MarketBean?){
        // The safe cast gives null instead of throwing when the view is missing, and every later
        // use goes through ?.
        val tv_title = holder?.getView(R.id.tv_title) as? TextView
        if (bean != null) {
            tv_title?.text = bean.market_name
            // A drawable is fetched on each bind and given its minimum size as bounds, so
            // setCompoundDrawables can draw it to the left of the title.
            val drawable = context.resources.getDrawable(R.drawable.bar_bb_xx_03)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tv_title?.setCompoundDrawables(drawable, null, null, null)
            tv_title?.setTextColor(context.resources.getColor(R.color.vegetable_pirces_buy))
        }
    }
    /**
     *填充市场控件
     * */
    private fun fillMarket(holder: ViewHolder? ,position: Int,bean: HistoryListBean.MarketBean?){
        val tv_number = holder?.getView(R.id.tv_number) as? TextView
        val tv_marker_name = holder?.getView(R.id.tv_marker_name) as? TextView
        val tv_endtime = holder?.getView(R.id.tv_endtime) as? TextView
        if (bean != null) {

            tv_number?.text = bean.market_sn
            tv_marker_name?.text = bean.market_name
            tv_endtime?.setTextColor(context.resources.getColor(R.color.vegetable_pirces_buy))

            // For every non-null bean the end-time view is colored and then hidden, so market rows
            // show only the number and the name.
            tv_endtime?.visibility = View.GONE
        }
    }

    // For a list of one title followed by two markets, the types are 0, 1 and 1.
    override fun getViewType(position: Int): Int {
        var bean = datas[position] ;
        return if (bean.isTitle) 0 else 1
    }
}
