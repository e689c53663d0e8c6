/*
 * Selection lives only in selectedUserId. Each bind derives a row's checked state by comparing the
 * member's id with it. A box click rewrites it and redraws all rows, so at most one box stays
 * checked. currentUserId, given to the constructor, marks the one row whose box is hidden.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdelio.commlibrary.helper.ImageHelper;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

import mysql.com.FunctionalGroupMember;

/**
 * Member rows of a sales-window group for picking ONE member to remove. The picked member's user
 * id is kept in selectedUserId ("" while nothing is picked); the signed-in user's row gets no
 * checkbox.
 */
public class GroupChildListnAdapter extends MyBaseAdapter<FunctionalGroupMember> {

    public String selectedUserId = "";
    /**
     * Compared with each member's id. A null value matches no member, so every box stays visible.
     */
    String currentUserId;

    public GroupChildListnAdapter(Context context, List<FunctionalGroupMember> datasource, String currentUserId) {
        super(context, datasource);
        this.currentUserId = currentUserId;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.friend_listview_delete_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(getItem(position));
        return convertView;
    }

    class ViewHolder {
        ImageView imgFriendListIcon;
        TextView tvFriendListName;
        CheckBox cheAddchooseFriend;

        ViewHolder(View view) {
            imgFriendListIcon = (ImageView) view.findViewById(R.id.img_friend_list_icon);
            tvFriendListName = (TextView) view.findViewById(R.id.tv_friend_list_name);
            cheAddchooseFriend = (CheckBox) view.findViewById(R.id.che_addchoose_friend);
        }

        void bindData(final FunctionalGroupMember member) {
            tvFriendListName.setText(member.getRemark_name());
            ImageHelper.loadImage(getContext(), imgFriendListIcon, member.getHead_img());
            // A member with no user id is never treated as self and is never shown checked.
            boolean self = member.getUser_id() != null && member.getUser_id().equals(currentUserId);
            // INVISIBLE rather than GONE keeps the box's space in the row layout.
            cheAddchooseFriend.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
            cheAddchooseFriend.setChecked(member.getUser_id() != null && member.getUser_id().equals(selectedUserId));
            // Set on each bind so a recycled row's box acts for the member it now shows.
            cheAddchooseFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box has already toggled itself: checked picks this member alone.
                    selectedUserId = cheAddchooseFriend.isChecked() ? member.getUser_id() : "";
                    // Rebinding every row unchecks the earlier pick: with "a" picked, checking b
                    // stores "b", and row a's next bind finds its id no longer equal. Unchecking b
                    // stores "".
                    notifyDataSetChanged();
                }
            });
        }
    }
}
