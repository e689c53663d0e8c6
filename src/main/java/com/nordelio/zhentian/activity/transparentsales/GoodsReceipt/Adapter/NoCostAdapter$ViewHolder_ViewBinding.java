/*
 * Ties a NoCostAdapter.ViewHolder to the four labels of one row. The constructor finds each label
 * by id in the row and assigns it, throwing if any is missing or not a TextView. unbind clears the
 * stored target and then each field, and a repeated call throws IllegalStateException.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class NoCostAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private NoCostAdapter.ViewHolder target;

  @UiThread
  public NoCostAdapter$ViewHolder_ViewBinding(NoCostAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvProductNameSalemodel = Utils.findRequiredViewAsType(source, R.id.tv_product_name_salemodel, "field 'tvProductNameSalemodel'", TextView.class);
    target.tvProductSpecification = Utils.findRequiredViewAsType(source, R.id.tv_product_specification, "field 'tvProductSpecification'", TextView.class);
    target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'tvProductNumber'", TextView.class);
    target.tvProductWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_weight, "field 'tvProductWeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoCostAdapter.ViewHolder target = this.target;
    // Fails fast on a second unbind instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNameSalemodel = null;
    target.tvProductSpecification = null;
    target.tvProductNumber = null;
    target.tvProductWeight = null;
  }
}
