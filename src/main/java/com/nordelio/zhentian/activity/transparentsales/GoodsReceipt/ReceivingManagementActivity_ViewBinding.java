/*
 * Connects ReceivingManagementActivity's back button, title and list fields to views found by id,
 * and sends back-button taps to onViewClicked. unbind undoes this and can run only once.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

public class ReceivingManagementActivity_ViewBinding implements Unbinder {
  private ReceivingManagementActivity target;

  private View leftBackView;

  @UiThread
  public ReceivingManagementActivity_ViewBinding(final ReceivingManagementActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    // The back button view is kept here so that unbind can remove its click listener after the
    // activity's fields are cleared.
    leftBackView = view;
    // ButterKnife's DebouncingOnClickListener drops quickly repeated clicks before it forwards a
    // tap to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.recyclerviewDeliveryc = Utils.findRequiredViewAsType(source, R.id.recyclerview_deliveryc, "field 'recyclerviewDeliveryc'", MyRecyclerViews.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingManagementActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.recyclerviewDeliveryc = null;

    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
