/*
 * Fills the adapter's own time and money text views from a source view, and unbind clears them.
 * Binding happens only when something creates this binding for the adapter; unbind nulls both
 * fields and forgets the adapter, so a second unbind throws.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class MonthlyAdapter_ViewBinding implements Unbinder {
  private MonthlyAdapter target;

  @UiThread
  public MonthlyAdapter_ViewBinding(MonthlyAdapter target, View source) {
    this.target = target;

    // The lookup throws if the source view has no TextView with this id.
    target.tvTimeMonthly = Utils.findRequiredViewAsType(source, R.id.tv_time_monthly, "field 'tvTimeMonthly'", TextView.class);
    target.tvMoneyMonthly = Utils.findRequiredViewAsType(source, R.id.tv_money_monthly, "field 'tvMoneyMonthly'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyAdapter target = this.target;
    // A repeated unbind fails here, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeMonthly = null;
    target.tvMoneyMonthly = null;
  }
}
