/*
 * Wires GNGroupListActivity to its layout: the back image, title, right-hand text and list view
 * are looked up and cast to their field types, and only the back image gets a click listener,
 * calling the no-argument onViewClicked. Row taps on the list are set up by the activity itself,
 * so nothing here handles them.
 */
package com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class GNGroupListActivity_ViewBinding implements Unbinder {
  private GNGroupListActivity target;

  /**
   * Kept so unbind can detach the back image's listener after the activity's fields are cleared.
   */
  private View backView;

  @UiThread
  public GNGroupListActivity_ViewBinding(final GNGroupListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ltv = Utils.findRequiredViewAsType(source, R.id.ltv_gngrouplist_authirization_gngroup, "field 'ltv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GNGroupListActivity target = this.target;
    // Calling unbind twice fails here rather than touching a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.ltv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
