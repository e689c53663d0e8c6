/*
 * Renders recent chat groups as list rows. getItemView reuses or inflates a row and its holder,
 * and bind fills the time, remark name, message text, head image and unread badge from one
 * Nearlist. The head image loads asynchronously into a custom target, and the image view's tag
 * under R.style.indexTag ties each finished load to the row that asked for it. appContext is the
 * context passed to the constructor, kept for text conversion and image loading.
 */
package com.nordelio.zhentian.activity.main.fragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myview.BadgeView;

import java.util.Date;
import java.util.List;

import mysql.com.Nearlist;

public class TransparentSalesGroupAdapter extends MyBaseAdapter<Nearlist>
{
    Context appContext;
    public TransparentSalesGroupAdapter(Context context, List<Nearlist> datasource)
    {
        super(context, datasource);
        appContext=context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent)
    {
        View view=convertView;
        ViewHolder holder;
        if(view==null){
            view=inflater.inflate(R.layout.item_transparent_sales_group,parent,false);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        holder.bind(datasource.get(position));
        return view;
    }

    public class ViewHolder  {
        @BindView(R.id.img_group_head)
        ImageView imgGroupHead;
        @BindView(R.id.tv_group_name)
        TextView Name;
        @BindView(R.id.tv_weidu_chat_listview_item)
        TextView weidu;
        @BindView(R.id.tv_context_text)
        TextView tv_context;
        @BindView(R.id.tv_time_trnsparent)
        TextView Time;

        View itemView;
        BadgeView badge;

        public ViewHolder(View itemView)
        {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            // The badge is created once per holder around the unread-count view; later bind calls
            // only change its text and visibility.
            badge = new BadgeView(MyApp.instance,weidu);
        }

        public void bind(final Nearlist nearlist)
        {

            Date d=nearlist.getTime();

            // The date becomes its epoch milliseconds as a decimal string, which is the form
            // passed to formatTimeOfDay.
            String times = d.getTime() + "";
            String Times = DateUtils.getInstance().formatTimeOfDay(times);
            Time.setText(Times);


            Name.setText(nearlist.getRemark());

            // getSmiledText returns a Spannable, and setting it with BufferType.SPANNABLE keeps
            // those spans on the text view.
            Spannable span = EaseSmileUtils.getSmiledText(appContext,nearlist.getContext());
            // 设置内容
            tv_context.setText(span,TextView.BufferType.SPANNABLE);

            if (nearlist == null) return;
            imgGroupHead.setTag(R.style.indexTag, nearlist.getHead_img());
            // the tag guards against a recycled row showing another item's head image
            Glide.with(appContext).load(nearlist.getHead_img()).asBitmap().into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE)
            {
                public void onBitmapReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation glideAnimation)
                {
                    // The tag holds the head image URL of this row's most recent bind, so a load
                    // started for an earlier item finds a different URL and its bitmap is dropped.
                    if (imgGroupHead.getTag(R.style.indexTag).equals(nearlist.getHead_img()))
                    {
                        imgGroupHead.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation)
                {
                    // Glide delivers the result here as Object; the request was made asBitmap, so
                    // the cast to Bitmap holds.
                    onBitmapReady((Bitmap) resource, glideAnimation);
                }
            });

            // Any non-zero unread count, negative ones included, shows the badge with that number;
            // zero hides it, so a recycled row does not keep an old count.
            if(nearlist.getWeidu()!=0){
                badge.setText(nearlist.getWeidu()+"");
                badge.show();
            }else{
                badge.hide();
            }
        }
    }
}
