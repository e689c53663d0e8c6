/*
 * Lays out the images of one square post as equal squares sized to fit three across the screen and
 * loads each one by URL with a placeholder. The side length is computed once in the constructor.
 * Each bound item is cast to SquareInformation.Imgs and resized to that length. The view type is 0
 * only when the list holds exactly one image.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valdelio.commlibrary.base.BaseMoreTypeRecyclerAdapter;
import com.valdelio.commlibrary.helper.ImageHelper;
import com.valdelio.commlibrary.utils.WindowUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;

import java.util.List;

/**
 * Describe:广场多图片adapter
 */

public class SquareImageAdapter extends BaseMoreTypeRecyclerAdapter {

    private Context context;
    private int imageSize;
    private List<SquareInformation.Imgs> images;

    public SquareImageAdapter(Context context, List list, int... layoutId) {
        super(context, list, layoutId);
        images = list;
        this.context = context;
        int dp60 = (int) context.getResources().getDimension(R.dimen.y120);
        int dp10 = (int) context.getResources().getDimension(R.dimen.y100);
        int dp10padding = WindowUtil.dip2px(context, 5) * 2;//图片间距
        // The width left after subtracting both dimension resources and the doubled 5dp gap is
        // split three ways with integer division. For example, at 1080 px width, 120 and 100 px
        // dimensions and a 30 px gap, the result is (1080-120-100-30)/3 = 276.
        imageSize = (WindowUtil.getScreenWidth(context) - dp60 - dp10 - dp10padding) / 3;//每行三张图片的边长
    }

    public void bindImage(ViewHolder hodler, int position, SquareInformation.Imgs data) {

        ImageView itemImage = (ImageView) hodler.getView(R.id.iv_item_circle_home);

        // The cast requires the image's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemImage.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;

        ImageHelper.loadImage(context, itemImage, data.getImg_url(), R.drawable.icon_placeholder);
    }

    @Override
    public void bindData(ViewHolder holder, int position, Object data) {

        bindImage(holder, position, (SquareInformation.Imgs) data);


    }


    @Override
    public int getItemViewType(int position) {
        // The list is read at each call, so adding or removing images changes the view type
        // returned for every position.
        if (1 == images.size()) {
            return 0;
        }
        return 1;
    }

}
