/*
 * Connects the avatar and name views of a group-chat member cell to the holder's two fields,
 * looking them up by id in the constructor and nulling them in unbind.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class GroupChatPunAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupChatPunAdapter.ViewHolder target;

  @UiThread
  public GroupChatPunAdapter$ViewHolder_ViewBinding(GroupChatPunAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with the quoted field name.
    target.imgFriendPhotoAddchat = Utils.findRequiredViewAsType(source, R.id.img_friend_photo_addchat, "field 'imgFriendPhotoAddchat'", ImageView.class);
    target.tvFriendNameAddchat = Utils.findRequiredViewAsType(source, R.id.tv_friend_name_addchat, "field 'tvFriendNameAddchat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatPunAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFriendPhotoAddchat = null;
    target.tvFriendNameAddchat = null;
  }
}
