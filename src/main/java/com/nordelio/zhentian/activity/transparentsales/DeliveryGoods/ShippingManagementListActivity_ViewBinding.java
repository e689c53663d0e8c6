/*
 * Binds ShippingManagementListActivity's back icon, title, order list and add button, and sends
 * clicks on the back icon and add button to onViewClicked; unbind reverses this.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

public class ShippingManagementListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so calling unbind twice throws IllegalStateException.
   */
  private ShippingManagementListActivity target;

  /**
   * Kept only so that unbind can detach the add button's listener.
   */
  private View viewAddShipping;

  private View viewBack;

  @UiThread
  public ShippingManagementListActivity_ViewBinding(final ShippingManagementListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    // Throws IllegalStateException if the view is missing or is not a MyRecyclerViews.
    target.recyclerviewDelivery = Utils.findRequiredViewAsType(source, R.id.recyclerview_delivery_shippingmanagement, "field 'recyclerviewDelivery'", MyRecyclerViews.class);
    view = Utils.findRequiredView(source, R.id.bt_addshipping_shippingmanagement, "field 'btAddshipping' and method 'onViewClicked'");
    target.btAddshipping = Utils.castView(view, R.id.bt_addshipping_shippingmanagement, "field 'btAddshipping'", Button.class);
    viewAddShipping = view;
    // Like the back icon, this listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingManagementListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.recyclerviewDelivery = null;
    target.btAddshipping = null;

    // Detaching the listeners stops clicks from reaching an activity whose view fields are now
    // null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddShipping.setOnClickListener(null);
    viewAddShipping = null;
  }
}
