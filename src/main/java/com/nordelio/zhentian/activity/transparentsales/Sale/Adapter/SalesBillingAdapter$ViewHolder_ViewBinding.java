/*
 * Connects the eight text views of a billing line layout to SalesBillingAdapter.ViewHolder:
 * product name, grade, weight, quantity, unit price, fee, line total and calculation text. The
 * constructor finds each view by id under the source view and throws if one is absent or not a
 * TextView. It keeps the holder so unbind can later set each of those fields back to null.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SalesBillingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalesBillingAdapter.ViewHolder target;

  @UiThread
  public SalesBillingAdapter$ViewHolder_ViewBinding(SalesBillingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name_sales_detail, "field 'tvProductName'", TextView.class);
    target.tvProductGrade = Utils.findRequiredViewAsType(source, R.id.tv_product_grade_sales_detail, "field 'tvProductGrade'", TextView.class);
    target.tvProductWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_weight_sales_detail, "field 'tvProductWeight'", TextView.class);
    target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity_sales_detail, "field 'tvProductQuantity'", TextView.class);
    target.tvProductUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_unit_price_sales_detail, "field 'tvProductUnitPrice'", TextView.class);
    target.tvProductCost = Utils.findRequiredViewAsType(source, R.id.tv_product_cost_sales_detail, "field 'tvProductCost'", TextView.class);
    // This id ends in _sales_billing rather than _sales_detail, but it must still be found under
    // the same inflated item view as the others.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_sales_billing, "field 'tvTotalAmount'", TextView.class);
    target.tvProductCalculation = Utils.findRequiredViewAsType(source, R.id.tv_product_calculation_sales_detail, "field 'tvProductCalculation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesBillingAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws "Bindings
    // already cleared." instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
