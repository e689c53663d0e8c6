/*
 * Looks up the four views of DeleteFriendMainActivity by id inside the given root view and stores
 * them in the Activity's fields; unbind sets those fields back to null.
 */
package com.nordelio.zhentian.activity.chatnextset.ptgroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class DeleteFriendMainActivity_ViewBinding implements Unbinder {
  private DeleteFriendMainActivity target;

  @UiThread
  public DeleteFriendMainActivity_ViewBinding(DeleteFriendMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has another type.
    target.backleft = Utils.findRequiredViewAsType(source, R.id.imv_actionbar_left_back_DeleteFriengMainActivity, "field 'backleft'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.tv_name_DeleteFrienggMainActivity, "field 'title_name'", TextView.class);
    target.btsuredelete = Utils.findRequiredViewAsType(source, R.id.bt_greac_groud_DeleteFriengMainActivity, "field 'btsuredelete'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_choose_friend_addgroud_DeleteFrieng, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteFriendMainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backleft = null;
    target.title_name = null;
    target.btsuredelete = null;
    target.listView = null;
  }
}
