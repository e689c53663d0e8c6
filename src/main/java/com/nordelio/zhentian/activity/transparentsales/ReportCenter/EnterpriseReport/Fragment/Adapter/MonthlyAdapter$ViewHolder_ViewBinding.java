/*
 * Looks up the two text views of one monthly-report row, the time and the money, in a given row
 * view and stores them in the holder. unbind nulls both fields and forgets the holder, so a second
 * unbind throws.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class MonthlyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on this.
   */
  private MonthlyAdapter.ViewHolder target;

  @UiThread
  public MonthlyAdapter$ViewHolder_ViewBinding(MonthlyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a TextView.
    target.tvTimeMonthly = Utils.findRequiredViewAsType(source, R.id.tv_time_monthly, "field 'tvTimeMonthly'", TextView.class);
    target.tvMoneyMonthly = Utils.findRequiredViewAsType(source, R.id.tv_money_monthly, "field 'tvMoneyMonthly'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeMonthly = null;
    target.tvMoneyMonthly = null;
  }
}
