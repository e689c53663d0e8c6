/*
 * Shows a recycler list of image strings, passing each one to ImageHelper to load into the row's
 * img_face view.
 */
package com.nordelio.zhentian.adapter

import android.content.Context
import android.widget.ImageView

import com.valdelio.commlibrary.base.BaseRecyclerAdapter
import com.valdelio.commlibrary.helper.ImageHelper
import com.nordelio.zhentian.R

/**
 * 说明:蔬菜百科 图片显示适配器
 */
class PricesInfoBaikeAdapter @JvmOverloads constructor(context: Context?, list: MutableList<String> ?, itemLayoutId:Int =  R.layout.item_prices_info_baike): BaseRecyclerAdapter<String>(context, list, itemLayoutId) {



    override fun bindData(holder: ViewHolder?, position: Int, t: String?) {
      // The cast throws if holder is null or the layout has no img_face view.
      var img_face: ImageView = holder?.getView<ImageView>(R.id.img_face) as ImageView;
        ImageHelper.loadImage(context,img_face,t);
    }

}
