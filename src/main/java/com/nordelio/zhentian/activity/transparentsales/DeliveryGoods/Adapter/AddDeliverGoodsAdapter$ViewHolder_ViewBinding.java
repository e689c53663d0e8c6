/*
 * Connects the four TextView fields of AddDeliverGoodsAdapter.ViewHolder to views in one inflated
 * row, and later releases them. The constructor fills the fields by id from the row view. unbind
 * drops the holder and nulls the same fields, and can run only once per binding.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class AddDeliverGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddDeliverGoodsAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from the row or the view is not a TextView. The quoted
   * field name appears in that error.
   */
  @UiThread
  public AddDeliverGoodsAdapter$ViewHolder_ViewBinding(AddDeliverGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProductNameAddDelivergoods = Utils.findRequiredViewAsType(source, R.id.tv_product_name_add_delivergoods, "field 'tvProductNameAddDelivergoods'", TextView.class);
    target.tvSpecificationsAddDelivergoods = Utils.findRequiredViewAsType(source, R.id.tv_specifications_add_delivergoods, "field 'tvSpecificationsAddDelivergoods'", TextView.class);
    target.tvProductNumbersAddDelivergoods = Utils.findRequiredViewAsType(source, R.id.tv_product_numbers_add_delivergoods, "field 'tvProductNumbersAddDelivergoods'", TextView.class);
    target.tvWeightNumbersAddDelivergoods = Utils.findRequiredViewAsType(source, R.id.tv_weight_numbers_add_delivergoods, "field 'tvWeightNumbersAddDelivergoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeliverGoodsAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNameAddDelivergoods = null;
    target.tvSpecificationsAddDelivergoods = null;
    target.tvProductNumbersAddDelivergoods = null;
    target.tvWeightNumbersAddDelivergoods = null;
  }
}
