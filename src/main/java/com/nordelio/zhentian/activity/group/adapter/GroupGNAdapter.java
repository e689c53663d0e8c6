/*
 * Lists FunctionalGroup records in the same row layout as the group list, recycling rows through a
 * ViewHolder kept in the view's tag. Each bind sets the name and starts an asynchronous Glide
 * bitmap load for the head image. A row can be reused for another item before its load finishes.
 * To handle that, the image view is tagged with the requested source, and the bitmap is shown only
 * if that tag still matches when it arrives.
 */
package com.nordelio.zhentian.activity.group.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;
import java.util.Objects;

import mysql.com.FunctionalGroup;

public class GroupGNAdapter extends MyBaseAdapter<FunctionalGroup> {
    public GroupGNAdapter(Context context, List<FunctionalGroup> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.group_listview_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.bindGroup(datasource.get(i));
        return view;
    }

     public class ViewHolder {

        @BindView(R.id.img_group_list_icon)
        ImageView imgGroupIcon;
        @BindView(R.id.tv_group_list_name)
        TextView GName;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindGroup(FunctionalGroup functionalGroup) {
        if (functionalGroup != null) {
            GName.setText(functionalGroup.getGroup_name());
            final Object headImg = functionalGroup.getGroup_head_img();
            // The tag records which image this row currently wants, and a later bind on the same
            // recycled view overwrites it.
            imgGroupIcon.setTag(headImg);
            Glide.with(context).load(functionalGroup.getGroup_head_img()).asBitmap().into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                public void showBitmap(Bitmap bitmap, GlideAnimation animation) {
                    // Example: a row is bound to image A, then reused for image B before A has
                    // loaded. When A arrives the tag holds B, so A is dropped. Objects.equals also
                    // treats two null sources as a match.
                    if (Objects.equals(headImg, imgGroupIcon.getTag())) {
                        imgGroupIcon.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onResourceReady(Object resource, GlideAnimation animation) {
                    showBitmap((Bitmap) resource, animation);
                }
            });
        }
    }


    }
}
