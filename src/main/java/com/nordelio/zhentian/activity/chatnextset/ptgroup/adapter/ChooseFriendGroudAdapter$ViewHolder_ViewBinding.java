/*
 * Connects the views of a choose-friend row to the holder's four fields: the constructor looks
 * each one up by id in the row view and assigns it, and unbind clears the same fields. The
 * constructor must run first, and unbind may run only once per binding.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ChooseFriendGroudAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseFriendGroudAdapter.ViewHolder target;

  @UiThread
  public ChooseFriendGroudAdapter$ViewHolder_ViewBinding(ChooseFriendGroudAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the row layout lacks that id or holds a view
    // of another type there.
    target.tvItemFriendLetter = Utils.findRequiredViewAsType(source, R.id.tv_item_friend_letter, "field 'tvItemFriendLetter'", TextView.class);
    target.imgFriendListIcon = Utils.findRequiredViewAsType(source, R.id.img_friend_list_icon, "field 'imgFriendListIcon'", ImageView.class);
    target.tvFriendListName = Utils.findRequiredViewAsType(source, R.id.tv_friend_list_name, "field 'tvFriendListName'", TextView.class);
    target.cheAddchooseFriend = Utils.findRequiredViewAsType(source, R.id.che_addchoose_friend, "field 'cheAddchooseFriend'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFriendGroudAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemFriendLetter = null;
    target.imgFriendListIcon = null;
    target.tvFriendListName = null;
    target.cheAddchooseFriend = null;
  }
}
