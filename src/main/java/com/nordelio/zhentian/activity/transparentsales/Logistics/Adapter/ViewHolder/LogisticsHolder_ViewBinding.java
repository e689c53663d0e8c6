/*
 * Connects LogisticsHolder's six TextView fields to views in a row layout and later disconnects
 * them; ButterKnife.bind in LogisticsHolder's constructor reaches this class by the name
 * LogisticsHolder_ViewBinding.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class LogisticsHolder_ViewBinding implements Unbinder {
  private LogisticsHolder holder;

  /**
   * Must run on the main thread.
   */
  @UiThread
  public LogisticsHolder_ViewBinding(LogisticsHolder holder, View source) {
    this.holder = holder;

    // A missing id, or a view that is not a TextView, throws an exception with the quoted field
    // name in its message.
    holder.tvXuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao_logistics, "field 'tvXuhao'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_logistics, "field 'tvTime'", TextView.class);
    holder.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi_logistics, "field 'tvDizhi'", TextView.class);
    holder.tvMumber = Utils.findRequiredViewAsType(source, R.id.tv_mumber_logistics, "field 'tvMumber'", TextView.class);
    holder.tvLucheng = Utils.findRequiredViewAsType(source, R.id.tv_lucheng_logistics, "field 'tvLucheng'", TextView.class);
    holder.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight_logistics, "field 'tvWeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared first, so a second unbind throws instead of running twice.
    this.holder = null;

    holder.tvXuhao = null;
    holder.tvTime = null;
    holder.tvDizhi = null;
    holder.tvMumber = null;
    holder.tvLucheng = null;
    holder.tvWeight = null;
  }
}
