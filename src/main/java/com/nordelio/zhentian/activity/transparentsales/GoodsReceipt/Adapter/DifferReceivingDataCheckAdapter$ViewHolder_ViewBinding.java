/*
 * Ties a DifferReceivingDataCheckAdapter.ViewHolder to the five views of one inflated row, then
 * lets them be released. The constructor looks up each view in the given row by resource id and
 * assigns it to the matching holder field. Utils.findRequiredViewAsType throws if a view is
 * missing or has the wrong class, and names the quoted field in its message. unbind clears the
 * stored target first and then nulls every field.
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

public class DifferReceivingDataCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which marks the binding as released.
   */
  private DifferReceivingDataCheckAdapter.ViewHolder target;

  @UiThread
  public DifferReceivingDataCheckAdapter$ViewHolder_ViewBinding(
      DifferReceivingDataCheckAdapter.ViewHolder target, View source) {
    this.target = target;

    // All five lookups run against the same row view, so the ids must all exist in
    // item_differ_receiving_data_check.
    target.tvProductNameDifferreceivingdatacheck = Utils.findRequiredViewAsType(source, R.id.tv_product_name_differreceivingdatacheck, "field 'tvProductNameDifferreceivingdatacheck'", TextView.class);
    target.edProductNumberDifferreceivingdatacheck = Utils.findRequiredViewAsType(source, R.id.ed_product_number_differreceivingdatacheck, "field 'edProductNumberDifferreceivingdatacheck'", EditText.class);
    target.tvProductNumberUnitDifferreceivingdatacheck = Utils.findRequiredViewAsType(source, R.id.tv_product_number_unit_differreceivingdatacheck, "field 'tvProductNumberUnitDifferreceivingdatacheck'", TextView.class);
    target.edProductWeightDifferreceivingdatacheck = Utils.findRequiredViewAsType(source, R.id.ed_product_weight_differreceivingdatacheck, "field 'edProductWeightDifferreceivingdatacheck'", EditText.class);
    target.tvProductWeightUnitDifferreceivingdatacheck = Utils.findRequiredViewAsType(source, R.id.tv_product_weight_unit_differreceivingdatacheck, "field 'tvProductWeightUnitDifferreceivingdatacheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DifferReceivingDataCheckAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNameDifferreceivingdatacheck = null;
    target.edProductNumberDifferreceivingdatacheck = null;
    target.tvProductNumberUnitDifferreceivingdatacheck = null;
    target.edProductWeightDifferreceivingdatacheck = null;
    target.tvProductWeightUnitDifferreceivingdatacheck = null;
  }
}
