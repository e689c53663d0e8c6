/*
 * Binds the three header views of NotOpenedTransparentSalesActivity from an inflated view tree and
 * clears them again on unbind. The constructor fills the activity's fields by resource id, and
 * unbind sets them back to null so the activity no longer holds the views.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class NotOpenedTransparentSalesActivity_ViewBinding implements Unbinder {
  private NotOpenedTransparentSalesActivity target;

  @UiThread
  public NotOpenedTransparentSalesActivity_ViewBinding(NotOpenedTransparentSalesActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.imv_actionbar_left_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'title'", TextView.class);
    target.addtrsn = Utils.findRequiredViewAsType(source, R.id.rl_add_transparent, "field 'addtrsn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotOpenedTransparentSalesActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.addtrsn = null;
  }
}
