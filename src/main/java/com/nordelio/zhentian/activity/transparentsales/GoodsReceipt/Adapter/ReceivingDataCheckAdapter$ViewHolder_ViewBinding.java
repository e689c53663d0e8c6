/*
 * Connects a ReceivingDataCheckAdapter.ViewHolder to its row layout. The constructor finds three
 * text views by id in source and assigns them to the holder, and unbind sets them back to null.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ReceivingDataCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceivingDataCheckAdapter.ViewHolder target;

  @UiThread
  public ReceivingDataCheckAdapter$ViewHolder_ViewBinding(ReceivingDataCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup fail, and the quoted field name
    // describes which field it was.
    target.tvProductNameReceivingdatacheck = Utils.findRequiredViewAsType(source, R.id.tv_product_name_receivingdatacheck, "field 'tvProductNameReceivingdatacheck'", TextView.class);
    target.tvProductNumberReceivingdatacheck = Utils.findRequiredViewAsType(source, R.id.tv_product_number_receivingdatacheck, "field 'tvProductNumberReceivingdatacheck'", TextView.class);
    target.tvProductWeightReceivingdatacheck = Utils.findRequiredViewAsType(source, R.id.tv_product_weight_receivingdatacheck, "field 'tvProductWeightReceivingdatacheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingDataCheckAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here instead of clearing
    // an already emptied binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNameReceivingdatacheck = null;
    target.tvProductNumberReceivingdatacheck = null;
    target.tvProductWeightReceivingdatacheck = null;
  }
}
