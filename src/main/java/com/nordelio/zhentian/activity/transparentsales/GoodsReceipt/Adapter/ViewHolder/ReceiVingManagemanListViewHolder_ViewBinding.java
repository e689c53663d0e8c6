/*
 * Connects the holder's three labels to their views. The constructor finds each TextView by id
 * inside source and stores it in the holder, and unbind clears those fields and its own target
 * reference.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ReceiVingManagemanListViewHolder_ViewBinding implements Unbinder {
  private ReceiVingManagemanListViewHolder target;

  @UiThread
  public ReceiVingManagemanListViewHolder_ViewBinding(ReceiVingManagemanListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking an id, or holding a non-TextView under it,
    // fails here with the quoted field name in the error.
    target.tvTimeShipingDetails = Utils.findRequiredViewAsType(source, R.id.tv_time_shiping_details, "field 'tvTimeShipingDetails'", TextView.class);
    target.tvBasenameShipingDetails = Utils.findRequiredViewAsType(source, R.id.tv_basename_shiping_details, "field 'tvBasenameShipingDetails'", TextView.class);
    target.tvtStateShipingDetails = Utils.findRequiredViewAsType(source, R.id.tvt_state_shiping_details, "field 'tvtStateShipingDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiVingManagemanListViewHolder target = this.target;
    // Because target is cleared just below, a second unbind call ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeShipingDetails = null;
    target.tvBasenameShipingDetails = null;
    target.tvtStateShipingDetails = null;
  }
}
