package com.nordelio.zhentian.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.been.BannerBean;

/**
 * One page of the transparent-sales screen's advert banner: the advert picture, filling the page.
 */
public class SaleBannerAdapter implements Holder<BannerBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        Glide.with(context).load(data.getImg_url()).error(R.mipmap.loadfail).into(imageView);
    }
}
