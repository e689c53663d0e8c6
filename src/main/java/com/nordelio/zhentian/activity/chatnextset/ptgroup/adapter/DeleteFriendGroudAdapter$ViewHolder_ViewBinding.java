/*
 * Connects the three views of a delete-member row to the holder's fields, looking each up by id in
 * the constructor and nulling them in unbind.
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

public class DeleteFriendGroudAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeleteFriendGroudAdapter.ViewHolder target;

  @UiThread
  public DeleteFriendGroudAdapter$ViewHolder_ViewBinding(DeleteFriendGroudAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Unlike the choose-friend binding there is no letter header to find; a missing id or a wrong
    // view type fails with the quoted field name.
    target.imgFriendListIcon = Utils.findRequiredViewAsType(source, R.id.img_friend_list_icon, "field 'imgFriendListIcon'", ImageView.class);
    target.tvFriendListName = Utils.findRequiredViewAsType(source, R.id.tv_friend_list_name, "field 'tvFriendListName'", TextView.class);
    target.cheAddchooseFriend = Utils.findRequiredViewAsType(source, R.id.che_addchoose_friend, "field 'cheAddchooseFriend'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteFriendGroudAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFriendListIcon = null;
    target.tvFriendListName = null;
    target.cheAddchooseFriend = null;
  }
}
