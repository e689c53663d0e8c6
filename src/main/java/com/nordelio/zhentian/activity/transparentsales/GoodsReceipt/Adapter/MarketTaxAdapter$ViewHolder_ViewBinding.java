/*
 * Ties a MarketTaxAdapter.ViewHolder to the five views of one row: four labels and the packing
 * charge field. The constructor assigns each view found by id in the row and throws if any is
 * missing or of the wrong class. unbind clears the target and then every field, and a repeated
 * call throws IllegalStateException.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class MarketTaxAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so that later calls can tell the binding is gone.
   */
  private MarketTaxAdapter.ViewHolder target;

  @UiThread
  public MarketTaxAdapter$ViewHolder_ViewBinding(MarketTaxAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProductNameSalemodel = Utils.findRequiredViewAsType(source, R.id.tv_product_name_salemodel, "field 'tvProductNameSalemodel'", TextView.class);
    target.tvProductSpecification = Utils.findRequiredViewAsType(source, R.id.tv_product_specification, "field 'tvProductSpecification'", TextView.class);
    target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'tvProductNumber'", TextView.class);
    target.tvProductWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_weight, "field 'tvProductWeight'", TextView.class);
    // The only editable view bound here; the others are plain labels.
    target.edPackingCharges = Utils.findRequiredViewAsType(source, R.id.ed_packing_charges, "field 'edPackingCharges'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketTaxAdapter.ViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise null fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNameSalemodel = null;
    target.tvProductSpecification = null;
    target.tvProductNumber = null;
    target.tvProductWeight = null;
    target.edPackingCharges = null;
  }
}
