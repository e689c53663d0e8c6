/*
 * Connects the four view fields of ShippingManagemanListViewHolder to views in its row layout by
 * resource id, and clears them again in unbind. The constructor looks up each required view with
 * its expected type. unbind may run only once per binding.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ShippingManagemanListViewHolder_ViewBinding implements Unbinder {
  private ShippingManagemanListViewHolder target;

  @UiThread
  public ShippingManagemanListViewHolder_ViewBinding(ShippingManagemanListViewHolder target,
      View source) {
    // The target is kept so unbind can later null the same holder's fields.
    this.target = target;

    // Each lookup names the field in its message, so a missing or mistyped view in the layout
    // fails at bind time.
    target.tvTimeShipingDetails = Utils.findRequiredViewAsType(source, R.id.tv_time_shiping_details, "field 'tvTimeShipingDetails'", TextView.class);
    target.tvBasenameShipingDetails = Utils.findRequiredViewAsType(source, R.id.tv_basename_shiping_details, "field 'tvBasenameShipingDetails'", TextView.class);
    target.tvtStateShipingDetails = Utils.findRequiredViewAsType(source, R.id.tvt_state_shiping_details, "field 'tvtStateShipingDetails'", TextView.class);
    target.btReviseShipingDetails = Utils.findRequiredViewAsType(source, R.id.bt_revise_shiping_details, "field 'btReviseShipingDetails'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingManagemanListViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the holder even while its view
    // fields are being nulled.
    this.target = null;

    target.tvTimeShipingDetails = null;
    target.tvBasenameShipingDetails = null;
    target.tvtStateShipingDetails = null;
    target.btReviseShipingDetails = null;
  }
}
