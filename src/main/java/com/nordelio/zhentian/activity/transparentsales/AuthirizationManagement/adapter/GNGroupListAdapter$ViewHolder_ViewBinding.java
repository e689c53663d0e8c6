/*
 * Binds the four views of a group list row into a GNGroupListAdapter.ViewHolder and clears them
 * again. The constructor looks each view up by id inside the row view and casts it to the field's
 * type. unbind nulls those fields and its own target, so it can run only once.
 */
package com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class GNGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GNGroupListAdapter.ViewHolder target;

  @UiThread
  public GNGroupListAdapter$ViewHolder_ViewBinding(GNGroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or holds a view of another
    // type; the quoted text names the field in that error.
    target.group_photo = Utils.findRequiredViewAsType(source, R.id.img_grouphead_portrait_reporview_item_gn_list, "field 'group_photo'", ImageView.class);
    target.group_name = Utils.findRequiredViewAsType(source, R.id.tv_groupname_reporview_item_gn_list, "field 'group_name'", TextView.class);
    target.group_creattime = Utils.findRequiredViewAsType(source, R.id.tv_creationtime_reporview_item_gn_list, "field 'group_creattime'", TextView.class);
    target.group_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime_reporview_item_gn_list, "field 'group_endtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GNGroupListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_photo = null;
    target.group_name = null;
    target.group_creattime = null;
    target.group_endtime = null;
  }
}
