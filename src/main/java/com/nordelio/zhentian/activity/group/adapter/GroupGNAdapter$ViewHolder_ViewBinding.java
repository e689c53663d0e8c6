/*
 * Connects a GroupGNAdapter.ViewHolder to the icon and name views of its row. Construction looks
 * both up by id and stores them in the holder, and unbind clears them again. unbind works only
 * once per binding.
 */
package com.nordelio.zhentian.activity.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class GroupGNAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupGNAdapter.ViewHolder target;

  @UiThread
  public GroupGNAdapter$ViewHolder_ViewBinding(GroupGNAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgGroupIcon = Utils.findRequiredViewAsType(source, R.id.img_group_list_icon, "field 'imgGroupIcon'", ImageView.class);
    target.GName = Utils.findRequiredViewAsType(source, R.id.tv_group_list_name, "field 'GName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupGNAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch a holder that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGroupIcon = null;
    target.GName = null;
  }
}
