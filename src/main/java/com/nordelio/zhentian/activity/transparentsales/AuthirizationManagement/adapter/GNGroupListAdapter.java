/*
 * Feeds a list of GNGroupListBeen to a list view, one row per item showing the group image, name,
 * creation time and expiry time. getItemView inflates a row only when the list gives no recycled
 * view, keeps a ViewHolder in the row's tag, and takes it back from the tag on reuse. The holder's
 * bind then fills the row from the item at that position in datasource. The context kept here is
 * what the inner holder hands to Glide; inflater and datasource come from MyBaseAdapter.
 */
package com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.been.GNGroupListBeen;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.DateUtils;

import java.util.List;

/**
 * @use功能群列表适配器
 */
public class GNGroupListAdapter extends MyBaseAdapter<GNGroupListBeen> {

    /**
     * Read by the non-static inner ViewHolder when it loads images, so it must be set before any
     * row is bound.
     */
    Context context;

    public GNGroupListAdapter(Context context, List<GNGroupListBeen> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup ParentView) {
        GNGroupListAdapter.ViewHolder holder;
        if (convertView == null) {
            // Passing the parent gives the row its layout params, while false leaves adding the
            // row to the list view itself.
            convertView = inflater.inflate(R.layout.item_system_gn_group_list, ParentView, false);
            holder = new GNGroupListAdapter.ViewHolder(convertView);
            // The tag is the only link from a recycled row back to its holder, used by the else
            // branch.
            convertView.setTag(holder);
        }else {
            holder = (GNGroupListAdapter.ViewHolder) convertView.getTag();
        }
        // 设置值
        holder.bind(datasource.get(position));
        return convertView;
    }

    public class ViewHolder {
        //group_head_img
        @BindView(R.id.img_grouphead_portrait_reporview_item_gn_list)
        ImageView group_photo;
        //group_name
        @BindView(R.id.tv_groupname_reporview_item_gn_list)
        TextView group_name;
        //begin_time
        @BindView(R.id.tv_creationtime_reporview_item_gn_list)
        TextView group_creattime;
        //end_time
        @BindView(R.id.tv_endtime_reporview_item_gn_list)
        TextView group_endtime;
        // Constructor
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void bind(GNGroupListBeen beans){
            // The image is loaded as a bitmap straight into this row's ImageView; a recycled row
            // gets the new request for its current item.
            Glide.with(context).load(beans.getGroup_head_img()).asBitmap().into(this.group_photo);
            this.group_name.setText(beans.getGroup_name());

            //创建时间
            String remarkCtime = beans.getBegin_time();
            //到期时间
            String remarkEtime = beans.getEnd_time();
            //利用时间戳转换成格式化时间
            remarkCtime = DateUtils.getInstance().formatDateFromSeconds(remarkCtime);
            // Both raw values from the bean go through the same DateUtils formatter, so creation
            // and expiry show in one format.
            remarkEtime = DateUtils.getInstance().formatDateFromSeconds(remarkEtime);

            // The labels mean creation time and expiry time; each is followed by a space and the
            // formatted value.
            this.group_creattime.setText("创建时间 "+remarkCtime);
            this.group_endtime.setText("到期时间 "+remarkEtime);
        }
    }
}
