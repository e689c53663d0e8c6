/*
 * Connects the four text fields of a SettlementAdapter row holder to the views of one inflated
 * row, and releases them again. The constructor assigns each view found by id to the holder;
 * unbind nulls the same fields and may run only once.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SettlementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettlementAdapter.ViewHolder holder;

  @UiThread
  public SettlementAdapter$ViewHolder_ViewBinding(SettlementAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws, naming the field, if the row lacks the id or the view there is not a
    // TextView.
    holder.tvDataSttlement = Utils.findRequiredViewAsType(source, R.id.tv_data_sttlement, "field 'tvDataSttlement'", TextView.class);
    holder.tvBaseNameSttlement = Utils.findRequiredViewAsType(source, R.id.tv_base_name_sttlement, "field 'tvBaseNameSttlement'", TextView.class);
    holder.tvMoneySttlement = Utils.findRequiredViewAsType(source, R.id.tv_money_sttlement, "field 'tvMoneySttlement'", TextView.class);
    holder.tvStatusSttlement = Utils.findRequiredViewAsType(source, R.id.tv_status_sttlement, "field 'tvStatusSttlement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementAdapter.ViewHolder holder = this.holder;
    // A second call finds the holder already cleared and throws instead of doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvDataSttlement = null;
    holder.tvBaseNameSttlement = null;
    holder.tvMoneySttlement = null;
    holder.tvStatusSttlement = null;
  }
}
