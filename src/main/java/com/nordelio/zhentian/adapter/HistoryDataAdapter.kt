/*
 * Shows history dates in a recycler list, shortening long year-month strings and marking the
 * chosen date through both text color and the view's selected state.
 */
package com.nordelio.zhentian.adapter

import android.content.Context
import android.widget.TextView

import com.valdelio.commlibrary.base.BaseRecyclerAdapter
import com.nordelio.zhentian.R
import com.nordelio.zhentian.been.HistoryInfoDateBean

class HistoryDataAdapter @JvmOverloads constructor(context: Context?, list: MutableList<HistoryInfoDateBean> ?, itemLayoutId:Int =  R.layout.item_history_info_date): BaseRecyclerAdapter<HistoryInfoDateBean>(context, list, itemLayoutId) {

    override fun bindData(holder: ViewHolder?, position: Int, t: HistoryInfoDateBean?) {
        val tv_date: TextView = holder?.getView(R.id.tv_date) as TextView;
        if (t != null) {
            tv_date.text =
                    if (t.price_date.length > 3) {// 如 201708 显示为 17-08
                        // Character positions 2 to 6 are taken, so the first two characters (the
                        // century) are dropped and the year and month are joined with a dash.
                        t.price_date.substring(2, 4) + "-" + t.price_date.substring(4, 6)
                    }
                    else {
                        // Strings of three characters or fewer are shown unchanged.
                        t.price_date
                    }
            // Selected dates get white text and unselected ones colorAccent; setting isSelected as
            // well moves the view into its selected drawable state.
            tv_date.setTextColor(if(t.isSelect) context.resources.getColor(R.color.white) else context.resources.getColor(R.color.colorAccent))
            tv_date.isSelected = t.isSelect
        }
    }


}
