/*
 * Looks up the five text views of one stock table row by resource id inside the given row view and
 * stores them in the holder's fields, then clears those fields on unbind. The constructor must run
 * first, and unbind may run only once: a second call throws IllegalStateException because target
 * is already null.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class RealTimeDynamicSalesTableStockAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null on the first unbind, which is how a
   * repeated unbind is detected.
   */
  private RealTimeDynamicSalesTableStockAdapter.ViewHolder target;

  @UiThread
  public RealTimeDynamicSalesTableStockAdapter$ViewHolder_ViewBinding(
      RealTimeDynamicSalesTableStockAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view is not a
    // TextView. The quoted field name appears in that exception message.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name_reltime, "field 'tvProductName'", TextView.class);
    target.tvSoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_sold_number_reltime, "field 'tvSoldNumber'", TextView.class);
    target.tvSoldWeight = Utils.findRequiredViewAsType(source, R.id.tv_sold_weight_reltime, "field 'tvSoldWeight'", TextView.class);
    target.tvStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_number_reltime, "field 'tvStockNumber'", TextView.class);
    target.tvStockWeight = Utils.findRequiredViewAsType(source, R.id.tv_stock_weight_reltime, "field 'tvStockWeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeDynamicSalesTableStockAdapter.ViewHolder target = this.target;
    // The field is copied to a local before being nulled, so the views can still be cleared after
    // the binding has let go of the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views after unbinding.
    target.tvProductName = null;
    target.tvSoldNumber = null;
    target.tvSoldWeight = null;
    target.tvStockNumber = null;
    target.tvStockWeight = null;
  }
}
