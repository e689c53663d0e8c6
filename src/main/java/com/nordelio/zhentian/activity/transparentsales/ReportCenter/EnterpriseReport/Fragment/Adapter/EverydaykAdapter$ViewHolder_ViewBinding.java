/*
 * Looks up the five text views of one daily-report product row inside a given row view and stores
 * them in the holder's fields; unbind later nulls those fields. The constructor fills every field
 * at once, and unbind forgets the holder, so calling unbind a second time throws instead of
 * running again.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class EverydaykAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private EverydaykAdapter.ViewHolder target;

  @UiThread
  public EverydaykAdapter$ViewHolder_ViewBinding(EverydaykAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view there is not a TextView; the
    // quoted text only names the field in that error.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name_report_everday, "field 'tvProductName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_report_everday, "field 'tvNumber'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight_report_everday, "field 'tvWeight'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money_report_everday, "field 'tvTotalMoney'", TextView.class);
    target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_average_price_report_everday, "field 'tvAveragePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EverydaykAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of nulling fields of a holder that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvNumber = null;
    target.tvWeight = null;
    target.tvTotalMoney = null;
    target.tvAveragePrice = null;
  }
}
