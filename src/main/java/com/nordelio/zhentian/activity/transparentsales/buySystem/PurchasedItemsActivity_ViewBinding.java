/*
 * Binds PurchasedItemsActivity's header and list views and sends taps on the back image to
 * onViewClicked. The back view is kept in a field so unbind can remove its listener after nulling
 * the activity's view fields. Like the other bindings, unbind may run only once.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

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

public class PurchasedItemsActivity_ViewBinding implements Unbinder {
  private PurchasedItemsActivity target;

  private View viewImvActionbarLeftBack;

  @UiThread
  public PurchasedItemsActivity_ViewBinding(final PurchasedItemsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    viewImvActionbarLeftBack = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, so a
    // double tap runs the back action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.lvtPurchased = Utils.findRequiredViewAsType(source, R.id.lvt_purchased, "field 'lvtPurchased'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedItemsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.lvtPurchased = null;

    // Clearing the listener drops the view's reference to the activity, which this anonymous
    // listener holds.
    viewImvActionbarLeftBack.setOnClickListener(null);
    viewImvActionbarLeftBack = null;
  }
}
