/*
 * Binds a ChatFAdapter row holder's avatar image and name text to the views inside one row layout,
 * and clears both on unbind. A lookup fails at once, naming the field, if its id is absent or its
 * view has another type.
 */
package com.nordelio.zhentian.activity.chatnextset.friend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ChatFAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatFAdapter.ViewHolder target;

  @UiThread
  public ChatFAdapter$ViewHolder_ViewBinding(ChatFAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgFriendPhotoAddchat = Utils.findRequiredViewAsType(source, R.id.img_friend_photo_addchat, "field 'imgFriendPhotoAddchat'", ImageView.class);
    target.tvFriendNameAddchat = Utils.findRequiredViewAsType(source, R.id.tv_friend_name_addchat, "field 'tvFriendNameAddchat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind call finds a null target and throws, so each binding is released
    // only once.
    this.target = null;

    target.imgFriendPhotoAddchat = null;
    target.tvFriendNameAddchat = null;
  }
}
