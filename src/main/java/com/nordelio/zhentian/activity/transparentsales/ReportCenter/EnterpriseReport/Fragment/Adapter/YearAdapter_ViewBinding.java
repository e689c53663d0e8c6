/*
 * Fills the year adapter's own time and money text views from a source view, and unbind clears
 * them. unbind nulls both fields and drops the adapter, so a second unbind throws.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class YearAdapter_ViewBinding implements Unbinder {
  private YearAdapter target;

  @UiThread
  public YearAdapter_ViewBinding(YearAdapter target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing from the source view.
    target.tvTimeMonthly = Utils.findRequiredViewAsType(source, R.id.tv_time_monthly, "field 'tvTimeMonthly'", TextView.class);
    target.tvMoneyMonthly = Utils.findRequiredViewAsType(source, R.id.tv_money_monthly, "field 'tvMoneyMonthly'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearAdapter target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeMonthly = null;
    target.tvMoneyMonthly = null;
  }
}
