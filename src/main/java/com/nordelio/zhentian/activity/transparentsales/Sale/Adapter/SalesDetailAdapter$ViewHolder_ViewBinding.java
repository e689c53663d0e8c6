/*
 * Attaches the eight TextView fields of a SalesDetailAdapter.ViewHolder to the views with matching
 * ids under a source row view, and unbind detaches them again. The constructor does every lookup
 * at once. Utils.findRequiredViewAsType fails if an id is missing from the row or is not a
 * TextView. The binding keeps the holder only until unbind, so it can be unbound a single time.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SalesDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private SalesDetailAdapter.ViewHolder target;

  @UiThread
  public SalesDetailAdapter$ViewHolder_ViewBinding(SalesDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup passes a description of the field so that a failure message names the field
    // whose id could not be resolved.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name_sales_detail, "field 'tvProductName'", TextView.class);
    target.tvProductGrade = Utils.findRequiredViewAsType(source, R.id.tv_product_grade_sales_detail, "field 'tvProductGrade'", TextView.class);
    target.tvProductWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_weight_sales_detail, "field 'tvProductWeight'", TextView.class);
    target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity_sales_detail, "field 'tvProductQuantity'", TextView.class);
    target.tvProductUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_unit_price_sales_detail, "field 'tvProductUnitPrice'", TextView.class);
    target.tvProductCost = Utils.findRequiredViewAsType(source, R.id.tv_product_cost_sales_detail, "field 'tvProductCost'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_sales_detail, "field 'tvTotalAmount'", TextView.class);
    target.tvProductCalculation = Utils.findRequiredViewAsType(source, R.id.tv_product_calculation_sales_detail, "field 'tvProductCalculation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so any later unbind throws instead of
    // repeating the work.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvProductName = null;
    target.tvProductGrade = null;
    target.tvProductWeight = null;
    target.tvProductQuantity = null;
    target.tvProductUnitPrice = null;
    target.tvProductCost = null;
    target.tvTotalAmount = null;
    target.tvProductCalculation = null;
  }
}
