/*
 * Wires the four views of a group list row into a FunctionalGroupListAdapter.ViewHolder and
 * releases them again. The constructor looks each view up by id in the row's root and stores it on
 * the holder, and unbind drops those references so the holder no longer points at the row's views.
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

public class FunctionalGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionalGroupListAdapter.ViewHolder target;

  @UiThread
  public FunctionalGroupListAdapter$ViewHolder_ViewBinding(FunctionalGroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted field name is used only in that error message.
    target.imgGroupheadPortraitFunctionallist = Utils.findRequiredViewAsType(source, R.id.img_grouphead_portrait_functionallist, "field 'imgGroupheadPortraitFunctionallist'", ImageView.class);
    target.tvGroupname = Utils.findRequiredViewAsType(source, R.id.tv_groupname_functionallist, "field 'tvGroupname'", TextView.class);
    target.tvCreationtime = Utils.findRequiredViewAsType(source, R.id.tv_creationtime_functionallist, "field 'tvCreationtime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime_functionallist, "field 'tvEndtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionalGroupListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGroupheadPortraitFunctionallist = null;
    target.tvGroupname = null;
    target.tvCreationtime = null;
    target.tvEndtime = null;
  }
}
