/*
 * Binds the four views of a group member row into a FunctionalGroupMembersListAdapter.ViewHolder:
 * the head image, two text views and the arrow image img_next. Each is looked up by id in the
 * row's root, and unbind clears those same four fields and the stored target.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class FunctionalGroupMembersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionalGroupMembersListAdapter.ViewHolder target;

  @UiThread
  public FunctionalGroupMembersListAdapter$ViewHolder_ViewBinding(FunctionalGroupMembersListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgGroupheadPortraitFunctionallist = Utils.findRequiredViewAsType(source, R.id.img_grouphead_portrait_functionallist, "field 'imgGroupheadPortraitFunctionallist'", ImageView.class);
    target.tvGroupnameGroupmembersFunctionallist = Utils.findRequiredViewAsType(source, R.id.tv_groupname_groupmembers_functionallist, "field 'tvGroupnameGroupmembersFunctionallist'", TextView.class);
    target.tvNichengGroupmembersFunctionallist = Utils.findRequiredViewAsType(source, R.id.tv_nicheng_groupmembers_functionallist, "field 'tvNichengGroupmembersFunctionallist'", TextView.class);
    // img_next is bound to R.id.img_right_next, so the layout inflated for member rows must
    // contain that id or this constructor throws.
    target.img_next = Utils.findRequiredViewAsType(source, R.id.img_right_next, "field 'img_next'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionalGroupMembersListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGroupheadPortraitFunctionallist = null;
    target.tvGroupnameGroupmembersFunctionallist = null;
    target.tvNichengGroupmembersFunctionallist = null;
    target.img_next = null;
  }
}
