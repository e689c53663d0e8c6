/*
 * Connects a FriendAdapter.ViewHolder to the three views of one friend row, and later lets go of
 * them. The constructor looks up each view by id inside the row view and assigns it to the
 * matching holder field. unbind clears those same fields.
 */
package com.nordelio.zhentian.activity.maillist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class FriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendAdapter.ViewHolder target;

  @UiThread
  public FriendAdapter$ViewHolder_ViewBinding(FriendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is a required one, so a row layout that lacks one of these ids fails with an
    // exception that names the field.
    target.tvItemFriendLetter = Utils.findRequiredViewAsType(source, R.id.tv_item_friend_letter, "field 'tvItemFriendLetter'", TextView.class);
    target.imgFriendListIcon = Utils.findRequiredViewAsType(source, R.id.img_friend_list_icon, "field 'imgFriendListIcon'", ImageView.class);
    target.tvFriendListName = Utils.findRequiredViewAsType(source, R.id.tv_friend_list_name, "field 'tvFriendListName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendAdapter.ViewHolder target = this.target;
    // The binding can be released only once: the first unbind sets target to null, so a second
    // call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemFriendLetter = null;
    target.imgFriendListIcon = null;
    target.tvFriendListName = null;
  }
}
