/*
 * Fills the activity's group ListView field from the content view and nulls it on unbind. A second
 * unbind throws IllegalStateException.
 */
package com.nordelio.zhentian.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class GroupMainActivity_ViewBinding implements Unbinder {
  private GroupMainActivity target;

  @UiThread
  public GroupMainActivity_ViewBinding(GroupMainActivity target, View source) {
    this.target = target;

    // Throws, naming Lv_group, when the layout has no ListView with this id.
    target.Lv_group = Utils.findRequiredViewAsType(source, R.id.lv_group_gourps, "field 'Lv_group'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Lv_group = null;
  }
}
