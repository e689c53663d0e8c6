/*
 * Fills each row of a group-member removal list with the member's remark name, avatar and a
 * checkbox, and collects ticked members in checkedIds keyed by position. getItemView reuses or
 * inflates the row and hands the member to ViewHolder.bindData. The avatar goes through a Glide
 * bitmap target owned by the holder, and the current user's own row hides its checkbox.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.HashMap;
import java.util.List;

import mysql.com.GroupMember;

public class DeleteFriendGroudAdapter extends MyBaseAdapter<GroupMember> {

    Context context;
    String currentUserId;
    /**
     * Maps position to the user id of each ticked member; only the row checkbox listener fills and
     * empties it.
     */
    public HashMap<Integer,String> checkedIds;
    /**
     * currentUserId picks out the row whose checkbox is hidden; a null currentUserId hides no
     * checkbox.
     */
    public DeleteFriendGroudAdapter(Context mcontext, List<GroupMember> datasource,String currentUserId) {
        super(mcontext, datasource);
        this.context = mcontext;
        this.currentUserId = currentUserId;
        checkedIds = new HashMap<>();
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.friend_listview_delete_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GroupMember item = getItem(position);
        holder.bindData(item, position);
        return convertView;
    }


    public class ViewHolder {
        @BindView(R.id.img_friend_list_icon)
        ImageView imgFriendListIcon;
        @BindView(R.id.tv_friend_list_name)
        TextView tvFriendListName;
        @BindView(R.id.che_addchoose_friend)
        CheckBox cheAddchooseFriend;
        /**
         * Kept per holder so the next bind can cancel the request started for the row's previous
         * member.
         */
        SimpleTarget avatarTarget;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        public void bindData(final GroupMember groupMember , final int position) {
            tvFriendListName.setText(groupMember.getRemark_name());
            // Integer.MIN_VALUE requests the image at its original size
            if (avatarTarget != null) {
                // Clearing the old target stops a slow earlier load from painting the previous
                // member's avatar into this reused row.
                Glide.clear(avatarTarget);
            }
            avatarTarget = new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                public void showImage(Bitmap bitmap, GlideAnimation animation) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                    Log.i("ViewHolder", "showImage: " + bitmapDrawable);
                    // The bitmap is set as the view's background, not its image.
                    imgFriendListIcon.setBackground(bitmapDrawable);

                }

                @Override
                public void onResourceReady(Object resource, GlideAnimation animation) {
                    // The cast holds because the request below asks for asBitmap.
                    showImage((Bitmap) resource, animation);
                }
            };
            Glide.with(context).load(groupMember.getHead_img()).asBitmap().into(avatarTarget);

            // Checking for null first keeps a member with no user id from throwing.
            if (groupMember.getUser_id() != null && groupMember.getUser_id().equals(currentUserId)) {
                cheAddchooseFriend.setVisibility(View.INVISIBLE);
            }else{
                cheAddchooseFriend.setVisibility(View.VISIBLE);
            }
            // The box is reset from the member's flag because the reused view may still show
            // another member's state.
            cheAddchooseFriend.setChecked(groupMember.getIschoose());
            cheAddchooseFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs, the CheckBox has already toggled, so isChecked
                    // gives the new state.
                    if (cheAddchooseFriend.isChecked()){
                        checkedIds.put(position,groupMember.getUser_id());
                        groupMember.setIschoose(true);
                    }else{
                        checkedIds.remove(position);
                        groupMember.setIschoose(false);
                    }
                }
            });
        }
    }
}
