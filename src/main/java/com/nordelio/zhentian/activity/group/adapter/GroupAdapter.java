/*
 * Shows a list of Group records as rows with an icon and a name, reusing row views through a
 * ViewHolder kept in each view's tag. getItemView inflates a row only when no recycled view is
 * passed in. The holder then fills the row from the group at that position, using the inherited
 * inflater, datasource and context.
 */
package com.nordelio.zhentian.activity.group.adapter;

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

import java.util.List;

import mysql.com.Group;

public class GroupAdapter extends MyBaseAdapter<Group> {

    public GroupAdapter(Context context, List<Group> datasource) {
        super(context, datasource);
    }

    @Override
    public View getItemView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder ;
        // A recycled row already carries its holder in the tag, so inflation and view lookup
        // happen once per row view rather than once per bind.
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

        public void bindGroup(Group group) {
            // A null group leaves whatever text and image the recycled row showed before.
            if (group != null) {
                GName.setText(group.getGroup_name());
                ImageHelper.loadImage(getContext(), imgGroupIcon, group.getGroup_head_img());
            }
        }
    }
}
