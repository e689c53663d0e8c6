/*
 * Wires the four TextViews of a clearing-bill row holder to views found under a given root view,
 * and later clears them again. The constructor looks each view up by its id and stores it into the
 * holder's package-visible fields. unbind nulls those fields and the stored holder, so each
 * binding can be cleared only once.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ClearingBillReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private ClearingBillReportAdapter.ViewHolder holder;

  @UiThread
  public ClearingBillReportAdapter$ViewHolder_ViewBinding(ClearingBillReportAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws, naming the field in its message, when source lacks this id or
    // the view found is not a TextView.
    holder.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    holder.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    holder.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    holder.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearingBillReportAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // Reached on a second unbind, because the first call set holder to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvProductName = null;
    holder.tvNumber = null;
    holder.tvWeight = null;
    holder.tvMoney = null;
  }
}
