/*
 * Shows group chat members as cells, each either a member avatar with a name or an add or remove
 * button, chosen by the GroupMember's type. getItemView reuses or inflates the cell and passes the
 * entry to ViewHolder.bindData, which sets the picture, the name's visibility and the tap handler
 * for that type. Taps are not acted on here but passed to the OnMemberActionListener given through
 * setListener.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.adapter.MyBaseAdapter;

import java.util.List;

import mysql.com.GroupMember;

public class GroupChatPunAdapter extends MyBaseAdapter<GroupMember> {

    /**
     * Receives every tap; it is never checked for null, so setListener must be called before the
     * user can tap a cell.
     */
    OnMemberActionListener listener;
    Context context;

    public GroupChatPunAdapter(Context mcontext, List<GroupMember> datasource) {
        super(mcontext, datasource);
        this.context = mcontext;
    }

    public void setListener(OnMemberActionListener listener){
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
        // Reads the backing list directly, so position must be within its bounds.
        holder.bindData(datasource.get(position), position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.img_friend_photo_addchat)
        ImageView imgFriendPhotoAddchat;
        @BindView(R.id.tv_friend_name_addchat)
        TextView tvFriendNameAddchat;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        // Type 0 is a member, -1 the add button, -2 the remove button
        public void bindData(final GroupMember groupMember, int positon) {
            Log.i("ViewHolder", "Onbin: " + groupMember.getType());
            // Any type other than 0, -1 or -2 matches no branch and leaves the reused cell as it
            // was.
            if (groupMember.getType() == 0) {
                // The name is made visible again because a reused cell may last have shown an add
                // or remove button, which hides it.
                tvFriendNameAddchat.setVisibility(View.VISIBLE);
                // The head image URL is stored under the indexTag key; the button branches
                // overwrite it with "-1" or "-2".
                imgFriendPhotoAddchat.setTag(R.style.indexTag, groupMember.getHead_img());
                imgFriendPhotoAddchat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives only the member's user id.
                        listener.onMemberClick(groupMember.getUser_id());
                    }
                });
                imgFriendPhotoAddchat.setTag(R.style.indexTag, groupMember.getHead_img());
                // The default avatar shows until the image arrives.
                Glide.with(context).load(groupMember.getHead_img()).asBitmap()
                        .placeholder(R.drawable.ease_default_avatars)
                        .into(imgFriendPhotoAddchat);
                tvFriendNameAddchat.setText(groupMember.getRemark_name());

            } else if (groupMember.getType() == -1) {
                imgFriendPhotoAddchat.setTag(R.style.indexTag, "-1");
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.plus_1_1);
                if (imgFriendPhotoAddchat.getTag(R.style.indexTag).equals("-1")) {
                    imgFriendPhotoAddchat.setImageBitmap(bitmap);
                }

                // Button cells hide the name and show only the decoded image.
                tvFriendNameAddchat.setVisibility(View.GONE);
                imgFriendPhotoAddchat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddClick();
                    }
                });

            } else if (groupMember.getType() == -2) {
                // Works like the add branch, with the minus image and the remove callback.
                imgFriendPhotoAddchat.setTag(R.style.indexTag, "-2");
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.less_1_1);
                if (imgFriendPhotoAddchat.getTag(R.style.indexTag).equals("-2")) {
                    imgFriendPhotoAddchat.setImageBitmap(bitmap);
                }

                tvFriendNameAddchat.setVisibility(View.GONE);
                imgFriendPhotoAddchat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRemoveClick();
                    }
                });
            }
        }
    }


    /**
     * Callbacks for the three tappable cell kinds: the add button, the remove button and a member
     * avatar, which also passes its user id.
     */
    public interface OnMemberActionListener{

        void onAddClick();
        void onRemoveClick();
        void onMemberClick(String uid);

    }
}
