/*
 * Wires the five TextView fields of a DifferReceiverAdapter.ViewHolder to views found by id inside
 * one inflated row, and detaches them again later. The constructor fills every field from the
 * given row view, and unbind nulls them and can succeed only once for each binding.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class DifferReceiverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DifferReceiverAdapter.ViewHolder target;

  /**
   * Each lookup is required: ButterKnife's Utils throws if source holds no view with that id or
   * the view is not a TextView, and the message names the field.
   */
  @UiThread
  public DifferReceiverAdapter$ViewHolder_ViewBinding(DifferReceiverAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProductNameAddDelivergoods = Utils.findRequiredViewAsType(source, R.id.tv_product_name_add_delivergoods, "field 'tvProductNameAddDelivergoods'", TextView.class);
    target.tvProductNumbersDifferreceiver = Utils.findRequiredViewAsType(source, R.id.tv_product_numbers_differreceiver, "field 'tvProductNumbersDifferreceiver'", TextView.class);
    target.tvProductShishouNumbersDifferreceiver = Utils.findRequiredViewAsType(source, R.id.tv_product_shishou_numbers_differreceiver, "field 'tvProductShishouNumbersDifferreceiver'", TextView.class);
    target.tvWeightNumbersAddDelivergoods = Utils.findRequiredViewAsType(source, R.id.tv_weight_numbers_add_delivergoods, "field 'tvWeightNumbersAddDelivergoods'", TextView.class);
    target.tvWeightShishounumbersAddDelivergoods = Utils.findRequiredViewAsType(source, R.id.tv_weight_shishounumbers_add_delivergoods, "field 'tvWeightShishounumbersAddDelivergoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DifferReceiverAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail at once instead of
    // quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNameAddDelivergoods = null;
    target.tvProductNumbersDifferreceiver = null;
    target.tvProductShishouNumbersDifferreceiver = null;
    target.tvWeightNumbersAddDelivergoods = null;
    target.tvWeightShishounumbersAddDelivergoods = null;
  }
}
