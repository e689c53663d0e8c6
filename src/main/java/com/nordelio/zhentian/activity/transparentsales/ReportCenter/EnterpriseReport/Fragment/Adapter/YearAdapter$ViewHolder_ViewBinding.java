/*
 * Looks up the time and money text views of one yearly-report row, using the same ids as the
 * monthly row, and stores them in the holder. unbind nulls both fields and forgets the holder, so
 * it can run only once.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class YearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YearAdapter.ViewHolder target;

  @UiThread
  public YearAdapter$ViewHolder_ViewBinding(YearAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row view lacks this id or the view is not a TextView.
    target.tvTimeMonthly = Utils.findRequiredViewAsType(source, R.id.tv_time_monthly, "field 'tvTimeMonthly'", TextView.class);
    target.tvMoneyMonthly = Utils.findRequiredViewAsType(source, R.id.tv_money_monthly, "field 'tvMoneyMonthly'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearAdapter.ViewHolder target = this.target;
    // The target was cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeMonthly = null;
    target.tvMoneyMonthly = null;
  }
}
