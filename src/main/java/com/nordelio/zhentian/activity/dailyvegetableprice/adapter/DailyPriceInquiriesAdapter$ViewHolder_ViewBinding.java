/*
 * Binds the six text views of one DailyPriceInquiriesAdapter row to its ViewHolder. The
 * constructor stores each view found by id in the row and fails on a missing id or a view that is
 * not a TextView. unbind nulls the six fields and allows only one call.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class DailyPriceInquiriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DailyPriceInquiriesAdapter.ViewHolder target;

  @UiThread
  public DailyPriceInquiriesAdapter$ViewHolder_ViewBinding(DailyPriceInquiriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row comes from item_daily_price_inquiries, so these six ids must be present in that
    // layout.
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvZhangdie = Utils.findRequiredViewAsType(source, R.id.tv_zhangdie, "field 'tvZhangdie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyPriceInquiriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above reject any later call.
    this.target = null;

    target.tvSerialNumber = null;
    target.tvName = null;
    target.tvUnit = null;
    target.tvYesterday = null;
    target.tvToday = null;
    target.tvZhangdie = null;
  }
}
