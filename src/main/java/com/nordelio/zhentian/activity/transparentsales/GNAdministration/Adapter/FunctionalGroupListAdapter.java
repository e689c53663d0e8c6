/*
 * Turns a list of FunctionalGroup records into list rows showing each group's head image, name,
 * and begin and end times. getItemView reuses a recycled row when one is passed in, keeping its
 * ViewHolder in the row's tag, and then ViewHolder.bindData fills the row's views from the record
 * at that position.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdelio.commlibrary.helper.ImageHelper;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.DateUtils;

import java.util.List;

import mysql.com.FunctionalGroup;

public class FunctionalGroupListAdapter extends MyBaseAdapter<FunctionalGroup> {

    public FunctionalGroupListAdapter(Context context, List<FunctionalGroup> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when nothing can be recycled; the else branch casts the tag
        // straight back to ViewHolder, so every row this adapter hands out must carry a ViewHolder
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gngroup_functional_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(datasource.get(position));
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.img_grouphead_portrait_functionallist)
        ImageView imgGroupheadPortraitFunctionallist;
        @BindView(R.id.tv_groupname_functionallist)
        TextView tvGroupname;
        @BindView(R.id.tv_creationtime_functionallist)
        TextView tvCreationtime;
        @BindView(R.id.tv_endtime_functionallist)
        TextView tvEndtime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(FunctionalGroup functionalGroup) {
            // Both times arrive as seconds and are turned into display strings by DateUtils; the
            // end time goes under the expiry label and the begin time under the creation label.
            String endTime = DateUtils.getInstance().formatDateFromSeconds(functionalGroup.getEnd_time());
            String buildTime = DateUtils.getInstance().formatDateFromSeconds(functionalGroup.getBegin_time());

            tvGroupname.setText(functionalGroup.getGroup_name());
            tvCreationtime.setText("创建时间： " + buildTime);
            tvEndtime.setText("到期时间： " + endTime);
            ImageHelper.loadImage(getContext(),
                    imgGroupheadPortraitFunctionallist, functionalGroup.getGroup_head_img());
        }
    }
}
