/*
 * Builds list rows for FunctionalGroupMember records, showing each member's head image, remark
 * name and role name, plus an arrow image whose visibility depends on the sale role. getItemView
 * recycles rows through a ViewHolder kept in the view tag. bindData loads the image with Glide,
 * looks the role name up through RobotUserDao and then hides the arrow for role "0".
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.dao.RobotUserDao;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

import mysql.com.FunctionalGroupMember;

public class FunctionalGroupMembersListAdapter extends MyBaseAdapter<FunctionalGroupMember> {
    /**
     * Kept here because bindData passes it to Glide.with.
     */
    Context context;

    public FunctionalGroupMembersListAdapter(Context context, List<FunctionalGroupMember> membersList) {
        super(context, membersList);
        this.context = context;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gngroup_members_functional_list, parent, false);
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
        @BindView(R.id.tv_groupname_groupmembers_functionallist)
        TextView tvGroupnameGroupmembersFunctionallist;
        @BindView(R.id.tv_nicheng_groupmembers_functionallist)
        TextView tvNichengGroupmembersFunctionallist;
        @BindView(R.id.img_right_next)
        ImageView img_next;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(FunctionalGroupMember functionalGroupMember) {
            Glide.with(context).load(functionalGroupMember.getHead_img()).asBitmap().into(imgGroupheadPortraitFunctionallist);
            tvGroupnameGroupmembersFunctionallist.setText(functionalGroupMember.getRemark_name());

            // The arrow is made visible on every bind first, because a recycled row may still
            // carry the INVISIBLE state set for an earlier member with role "0".
            img_next.setVisibility(View.VISIBLE);
            String salerole = RobotUserDao.getRoleName(functionalGroupMember.getSale_role());
            tvNichengGroupmembersFunctionallist.setText(salerole);

            String srole = functionalGroupMember.getSale_role();

            // Only "0" changes anything; "1" to "5" and any other value leave the arrow visible. A
            // switch on a String throws NullPointerException when the value is null.
            switch (srole) {
                case "0":
                    img_next.setVisibility(View.INVISIBLE);
                    break;
                case "1":
                    break;
                case "2":
                    break;
                case "3":
                    break;
                case "4":
                    break;
                case "5":
                    break;
            }

        }
    }
}
