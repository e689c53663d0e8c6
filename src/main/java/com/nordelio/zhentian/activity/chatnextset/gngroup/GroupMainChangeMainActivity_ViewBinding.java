/*
 * Connects GroupMainChangeMainActivity's list view field to the matching view in the inflated
 * layout when constructed, and sets that field back to null on unbind. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.nordelio.zhentian.activity.chatnextset.gngroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class GroupMainChangeMainActivity_ViewBinding implements Unbinder {
  private GroupMainChangeMainActivity target;

  @UiThread
  public GroupMainChangeMainActivity_ViewBinding(GroupMainChangeMainActivity target, View source) {
    this.target = target;

    // Butter Knife throws here if source has no view with this id or the view is not a ListView;
    // the quoted field name is used in that error message.
    target.lstv_groupchild = Utils.findRequiredViewAsType(source, R.id.lstv_group_chlid_GroupMainChangeMainActivity, "field 'lstv_groupchild'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMainChangeMainActivity target = this.target;
    // A second unbind fails here because the first call set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstv_groupchild = null;
  }
}
