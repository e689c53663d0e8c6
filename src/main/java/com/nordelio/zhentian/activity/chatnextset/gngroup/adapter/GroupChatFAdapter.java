/*
 * Each list entry is drawn as one tile. Entries of type -1 and -2 become the add and remove
 * buttons, and all others become a member avatar with a name. Every bind sets the tile's icon,
 * name visibility and click listener anew, so a recycled tile can switch between member and
 * button. Taps are forwarded to the OnMemberActionListener given through setListener.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

import mysql.com.FunctionalGroupMember;

/**
 * Tiles of a sales-window group's members plus add and remove buttons (entries of type -1 and -2
 * that the screen appends). Taps go to the listener.
 */
public class GroupChatFAdapter extends MyBaseAdapter<FunctionalGroupMember> {

    /**
     * Must be set before any tile can be tapped.
     */
    OnMemberActionListener listener;

    public GroupChatFAdapter(Context context, List<FunctionalGroupMember> datasource) {
        super(context, datasource);
    }

    public void setListener(OnMemberActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_set_fadd_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Entries are drawn in datasource order, so the buttons appear wherever the screen placed
        // them in the list.
        holder.bindData(datasource.get(position));
        return convertView;
    }

    class ViewHolder {
        ImageView imgFriendPhotoAddchat;
        TextView tvFriendNameAddchat;

        ViewHolder(View view) {
            imgFriendPhotoAddchat = (ImageView) view.findViewById(R.id.img_friend_photo_addchat);
            tvFriendNameAddchat = (TextView) view.findViewById(R.id.tv_friend_name_addchat);
        }

        // Type -1 is the add button, -2 the remove button, anything else a member.
        void bindData(final FunctionalGroupMember member) {
            if (member.getType() == -1) {
                // Button tiles hide the name and the member branch shows it again, which matters
                // when a recycled button tile is reused for a member.
                tvFriendNameAddchat.setVisibility(View.GONE);
                imgFriendPhotoAddchat.setImageResource(R.mipmap.plus_1_1);
                imgFriendPhotoAddchat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddClick();
                    }
                });
            } else if (member.getType() == -2) {
                tvFriendNameAddchat.setVisibility(View.GONE);
                imgFriendPhotoAddchat.setImageResource(R.mipmap.less_1_1);
                imgFriendPhotoAddchat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRemoveClick();
                    }
                });
            } else {
                tvFriendNameAddchat.setVisibility(View.VISIBLE);
                tvFriendNameAddchat.setText(member.getRemark_name());
                // Loads the avatar as a bitmap and shows the default avatar until it arrives.
                Glide.with(context).load(member.getHead_img()).asBitmap()
                        .placeholder(R.drawable.ease_default_avatars)
                        .into(imgFriendPhotoAddchat);
                // Replaced on each bind so a tap reports the member now shown, not one bound
                // earlier to this recycled tile.
                imgFriendPhotoAddchat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the user id reaches the listener, not the member object.
                        listener.onMemberClick(member.getUser_id());
                    }
                });
            }
        }
    }

    /**
     * Receives taps on member, add and remove tiles.
     */
    public interface OnMemberActionListener {

        /**
         * Takes no arguments because the add and remove tiles stand for no member.
         */
        void onAddClick();

        void onRemoveClick();

        /**
         * id is the tapped member's user id.
         */
        void onMemberClick(String id);
    }
}
