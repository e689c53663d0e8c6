/*
 * Supplies grid cells for the members shown on a chat settings screen, reusing recycled cell views
 * through a holder stored as the tag. Each cell is filled from a GroupMember. Type 1 shows the
 * member's avatar, loaded asynchronously with Glide, together with the remark name. Type 2 shows a
 * plus icon and hides the name. Taps go to the ItemActionListener given through setListener,
 * either as a friend's user id or as an add request.
 */
package com.nordelio.zhentian.activity.chatnextset.friend.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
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

import mysql.com.GroupMember;

/**
 * @类说明：聊天设置成员头像适配器
 */
public class ChatFAdapter extends MyBaseAdapter<GroupMember> {

  Context context;

  public ChatFAdapter(Context context, List<GroupMember> res) {
    super(context, res);
    this.context = context;
  }

  @Override
  public View getItemView(int position, View convertView, ViewGroup parent) {

    ViewHolder viewHolder;
    // A new cell is inflated and gets a holder stored as its tag. A recycled cell reuses that
    // holder, so the view lookups happen only once per cell.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.chat_set_fadd_item, parent, false);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    viewHolder.bind(datasource.get(position));

    return convertView;
  }

  public class ViewHolder {

    @BindView(R.id.img_friend_photo_addchat) ImageView imgFriendPhotoAddchat;
    @BindView(R.id.tv_friend_name_addchat) TextView tvFriendNameAddchat;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }

    public void bind(final GroupMember member) {

      if (member.getType() == 1){ //成员

        final Object headImg = member.getHead_img();
        // The avatar source becomes the view's tag so the async callback can tell whether this
        // cell still shows the same member when the bitmap arrives.
        imgFriendPhotoAddchat.setTag(headImg);
        // This removes any image left from the cell's previous use, such as the plus icon.
        imgFriendPhotoAddchat.setImageDrawable(null);
        tvFriendNameAddchat.setVisibility(View.VISIBLE);
        // Integer.MIN_VALUE: load at original size
        Glide.with(context).load(member.getHead_img()).asBitmap()
            .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
              @Override
              public void onResourceReady(Bitmap source, GlideAnimation glideAnimation) {
                Log.i("ChatFAdapter", "onResourceReady: " + source);
                // This is a reference comparison. If the cell was rebound to another member while
                // loading, the tag differs and the late bitmap is dropped.
                if (imgFriendPhotoAddchat.getTag() != headImg) {
                  return;
                }
                BitmapDrawable drawable = new BitmapDrawable(source);
                imgFriendPhotoAddchat.setBackground(drawable);
              }
            });

        tvFriendNameAddchat.setText(member.getRemark_name());

        imgFriendPhotoAddchat.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            listener.onFriendClicked(member.getUser_id());
          }
        });

      }else if (member.getType() == 2){

        // Type 2 is the add entry, and GONE makes the hidden name take no space. A member of any
        // other type leaves the cell as it was.
        imgFriendPhotoAddchat.setImageResource(R.mipmap.plus_1_1);
        tvFriendNameAddchat.setVisibility(View.GONE);

        imgFriendPhotoAddchat.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            listener.onAddClicked();
          }
        });
      }
    }
  }

  public interface ItemActionListener{
    void onAddClicked();
    void onFriendClicked(String friendId);
  }


  ItemActionListener listener;

  public void setListener(ItemActionListener listener) {
    this.listener = listener;
  }

}
