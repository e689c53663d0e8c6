/*
 * Connects PurchaseCollectViewHolder to its four row TextViews when ButterKnife.bind runs in the
 * holder constructor. unbind sets the fields back to null.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class PurchaseCollectViewHolder_ViewBinding implements Unbinder {
  private PurchaseCollectViewHolder target;

  @UiThread
  public PurchaseCollectViewHolder_ViewBinding(PurchaseCollectViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or is not a TextView, and the
    // quoted field name goes into the error message.
    target.tvXuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao_purchase_collect, "field 'tvXuhao'", TextView.class);
    target.tvButername = Utils.findRequiredViewAsType(source, R.id.tv_butername_purchase_collect, "field 'tvButername'", TextView.class);
    target.tvMoneyReport = Utils.findRequiredViewAsType(source, R.id.tv_money_report, "field 'tvMoneyReport'", TextView.class);
    target.tvDebtMoneyReport = Utils.findRequiredViewAsType(source, R.id.tv_debt_money_report, "field 'tvDebtMoneyReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCollectViewHolder target = this.target;
    // Only one unbind is allowed; a later call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null, so bind would fail if it were called on an unbound
    // holder.
    target.tvXuhao = null;
    target.tvButername = null;
    target.tvMoneyReport = null;
    target.tvDebtMoneyReport = null;
  }
}
