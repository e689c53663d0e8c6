/*
 * Binds a category's products into grid cells, showing each product's name and rounded image and
 * sizing the image to a quarter of the screen width. HistoryExpandableAdapter creates one of these
 * per group from that group's product_data. The two-argument constructor uses the
 * item_history_breed layout.
 */
package com.nordelio.zhentian.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.valdelio.commlibrary.base.AbsBaseAdapter
import com.valdelio.commlibrary.helper.ImageHelper
import com.valdelio.commlibrary.utils.WindowUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.been.GreensBreedBean

/**
 *说明：    历史行情的ExpandListView控件中的GridView
 */
class HistoryExpandableGridAdapter: AbsBaseAdapter<GreensBreedBean.BreedBean.ProductDataBean>{


    constructor(context: Context?, datas: MutableList<GreensBreedBean.BreedBean.ProductDataBean>?) : this(context, datas, R.layout.item_history_breed){

    }

    constructor(context: Context?, datas: MutableList<GreensBreedBean.BreedBean.ProductDataBean>?, ids: Int) : super(context, datas, ids) {
    }

    override fun bindData(holder: ViewHolder?, bean: GreensBreedBean.BreedBean.ProductDataBean?, position: Int) {
        var img = holder?.getView<ImageView>(R.id.img) as ImageView
        var tv_name = holder?.getView<TextView>(R.id.tv_name) as TextView
        tv_name.text = bean?.product_name
        ImageHelper.loadRound(context,img,bean?.product_img,context.resources.getDimension(R.dimen.radius_common_list).toInt())
        // 设置imageView大小
        var lp = img.layoutParams as RelativeLayout.LayoutParams;
        // On a screen 1080 pixels wide each image is 270 pixels wide; the cast requires the
        // image's parent to be a RelativeLayout.
        lp.width = WindowUtil.getScreenWidth(context)/4;
    }
}
