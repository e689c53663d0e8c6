/*
 * Binds the six text views of one DailyMenuInquiryFreeModeAdapter row to its ViewHolder. Each view
 * is found by id in the row and stored, and the lookup fails if one is missing or is not a
 * TextView. unbind nulls all six fields and throws on a second call.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class DailyMenuInquiryFreeModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DailyMenuInquiryFreeModeAdapter.ViewHolder target;

  @UiThread
  public DailyMenuInquiryFreeModeAdapter$ViewHolder_ViewBinding(
      DailyMenuInquiryFreeModeAdapter.ViewHolder target, View source) {
    this.target = target;

    // source is the row that DailyMenuInquiryFreeModeAdapter inflates from
    // item_daily_price_inquiries, so every id here must exist in that layout.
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
    DailyMenuInquiryFreeModeAdapter.ViewHolder target = this.target;
    // Checked before anything is cleared, so a repeat call leaves the fields untouched and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerialNumber = null;
    target.tvName = null;
    target.tvUnit = null;
    target.tvYesterday = null;
    target.tvToday = null;
    target.tvZhangdie = null;
  }
}
