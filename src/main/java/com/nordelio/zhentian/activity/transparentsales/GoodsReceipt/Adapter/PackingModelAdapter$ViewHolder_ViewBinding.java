/*
 * Connects a PackingModelAdapter.ViewHolder to its row layout. The constructor looks up six views
 * by id inside source and stores each one in the matching holder field. unbind later sets those
 * fields back to null. The instance keeps the holder in target between the two calls, so unbind
 * works only once per binding.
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

public class PackingModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackingModelAdapter.ViewHolder target;

  @UiThread
  public PackingModelAdapter$ViewHolder_ViewBinding(PackingModelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the given class under that id in source. The quoted field
    // name is used only to describe the failure when it does not.
    target.tvProductNameSalemodel = Utils.findRequiredViewAsType(source, R.id.tv_product_name_salemodel, "field 'tvProductNameSalemodel'", TextView.class);
    target.tvProductSpecification = Utils.findRequiredViewAsType(source, R.id.tv_product_specification, "field 'tvProductSpecification'", TextView.class);
    target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'tvProductNumber'", TextView.class);
    target.tvProductWeight = Utils.findRequiredViewAsType(source, R.id.tv_product_weight, "field 'tvProductWeight'", TextView.class);
    target.edPackingCharges = Utils.findRequiredViewAsType(source, R.id.ed_packing_charges, "field 'edPackingCharges'", EditText.class);
    target.edWeighingFee = Utils.findRequiredViewAsType(source, R.id.ed_weighing_fee, "field 'edWeighingFee'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackingModelAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNameSalemodel = null;
    target.tvProductSpecification = null;
    target.tvProductNumber = null;
    target.tvProductWeight = null;
    target.edPackingCharges = null;
    target.edWeighingFee = null;
  }
}
