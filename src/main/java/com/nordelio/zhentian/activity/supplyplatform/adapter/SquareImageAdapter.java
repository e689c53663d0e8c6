/*
 * Shows a SquareInformation entry's images in a list-style adapter, building each cell in code as
 * a RelativeLayout with a centred ImageView of itemSize by itemSize pixels. Each image URL is
 * loaded with Glide as a full-size bitmap and set as the ImageView's background, not its image
 * source. Because cells are reused, the URL is stored in the ImageView's tag before loading, and a
 * result is applied only if the tag still matches.
 */
package com.nordelio.zhentian.activity.supplyplatform.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.imgutils.ImageOptions;

import java.util.List;
import java.util.Objects;

public class SquareImageAdapter extends MyBaseAdapter<SquareInformation.Imgs> {
    Context context;
    LayoutInflater inflater;
    int itemSize;
    private ImageOptions displayOptions;

    public SquareImageAdapter(Context context, List datas, int itemSize) {
        super(context, datas);
        this.context = context;
        this.itemSize = itemSize;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        displayOptions = new ImageOptions.Builder().errorImage(R.mipmap.loadfail).scale(0.2f).build();
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        if (convertView == null) {
            RelativeLayout layout = new RelativeLayout(context);
           convertView  = layout;
            holder = new ImageHolder();
            ImageView imageView = new ImageView(context);
            // The right and bottom padding of 15 are raw pixels, not dp.
            imageView.setPadding(0,0,15,15);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemSize, itemSize);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(lp);
            layout.addView(imageView);
            holder.imageView = imageView;
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        String imgUrl = datasource.get(position).getImg_url();
        holder.loadImage(imgUrl);
        return convertView;
    }

    class ImageHolder {
        public ImageView imageView;

        public void loadImage(final String img_url) {
            // The tag must be set before the request starts, so that a late result for an earlier
            // URL on a reused view sees a different tag.
            imageView.setTag(img_url);
            Glide
                    .with(context)
                    .load(img_url)
                    .asBitmap()
                    .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        public void showBitmap(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation transition) {
                            // For example, a view bound to URL A and then reused for URL B keeps
                            // tag B, so A's late bitmap is dropped here instead of overwriting B's
                            // image.
                            if (!Objects.equals(img_url, imageView.getTag())) return;
                            BitmapDrawable myBitmap = new BitmapDrawable(bitmap);
                            Log.i("ReleaseContentPhotoGrid", "showImage: " + myBitmap);
                            imageView.setBackground(myBitmap);
                        }

                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
                            showBitmap((Bitmap) resource, transition);
                        }
                    });
        }
    }
}
