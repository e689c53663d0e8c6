/*
 * Fills a four-column grid of square image cells from a list of path strings. A "+" entry shows
 * the add-picture icon, and any other string is loaded through ImageHelper. The cell size is
 * worked out once in the constructor and applied to each image view in ConfigView.
 */
package com.nordelio.zhentian.activity.supplyplatform.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valdelio.commlibrary.base.BaseRecyclerAdapter;
import com.valdelio.commlibrary.helper.ImageHelper;
import com.valdelio.commlibrary.utils.LogUtil;
import com.valdelio.commlibrary.utils.WindowUtil;
import com.nordelio.zhentian.R;

import java.util.List;

public class ImageGridAdapter extends BaseRecyclerAdapter<String> {
    private int itemSize;

    public ImageGridAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        int margin = (int) (context.getResources().getDimension(R.dimen.margin_middle) * 2);
        // Four cells share the screen width minus twice margin_middle and three 10dp gaps. For
        // example, a 1080px screen with a 60px total margin and 30px gaps gives (1080 - 60 - 90) /
        // 4 = 232px per side.
        this.itemSize = (WindowUtil.getScreenWidth(context) - margin - WindowUtil.dip2px(context, 10) * 3) / 4;
    }

    @Override
    public void ConfigView(View view, int viewtype) {
        if (viewtype == R.id.item_grida_imageaa) {
            // The cast requires the image view's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.width = itemSize;
            lp.height = itemSize;
        }
    }

    public void showImage(BaseRecyclerAdapter<String>.ViewHolder holder, int position, String obj){
        LogUtil.i("position  : " + position + "     path : " + obj  );
        ImageView imageView = (ImageView) holder.getView(R.id.item_grida_imageaa);

        if ("+".equals(obj)) {
            imageView.setImageResource(R.drawable.icon_addpic_focused);
        }else {
            ImageHelper.loadImage(getContext(), imageView, obj);
        }
        // The item at position 9, the tenth, is hidden with GONE. Every other position is set
        // visible again, which matters because a reused holder may have been hidden before.
        imageView.setVisibility(position != 9 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindData(ViewHolder holder, int position, String datas) {
        showImage(holder,position,datas);
    }
}
