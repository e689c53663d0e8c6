/*
 * Binds product beans into recycler rows, setting each row's name text and loading its product
 * image with rounded corners whose radius comes from a dimension resource.
 */
package com.nordelio.zhentian.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.valdelio.commlibrary.base.BaseRecyclerAdapter
import com.valdelio.commlibrary.helper.ImageHelper
import com.nordelio.zhentian.R
import com.nordelio.zhentian.been.GreensBreedBean

class HistoryBuyAdapter @JvmOverloads constructor (context: Context?, list: MutableList<GreensBreedBean.BreedBean.ProductDataBean> ?, itemLayoutId:Int =  R.layout.item_history_breed): BaseRecyclerAdapter<GreensBreedBean.BreedBean.ProductDataBean>(context, list, itemLayoutId) {


    override fun bindData(holder: ViewHolder?, position: Int, bean: GreensBreedBean.BreedBean.ProductDataBean?) {
        // The non-safe casts throw if holder is null or the layout has no view with that id, so
        // item_history_breed must contain both img and tv_name.
        var img = holder?.getView<ImageView>(R.id.img) as ImageView
        var tv_name = holder?.getView<TextView>(R.id.tv_name) as TextView
        tv_name.text = bean?.product_name
        // getDimension returns pixels as a float, and toInt truncates it to the whole-pixel radius
        // that loadRound receives.
        ImageHelper.loadRound(context,img,bean?.product_img,context.resources.getDimension(R.dimen.radius_common_list).toInt())

    }
}
