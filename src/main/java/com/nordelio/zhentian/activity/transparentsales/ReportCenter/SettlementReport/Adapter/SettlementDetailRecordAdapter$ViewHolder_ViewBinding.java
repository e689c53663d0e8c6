/*
 * Wires the five TextViews of a settlement detail row holder to views found under a given root
 * view, and later clears them again. The constructor looks each view up by its id and assigns it
 * to the holder's package-visible fields. unbind nulls those fields and the stored holder, so a
 * second unbind call throws instead of running twice.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SettlementDetailRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have been cleared.
   */
  private SettlementDetailRecordAdapter.ViewHolder holder;

  @UiThread
  public SettlementDetailRecordAdapter$ViewHolder_ViewBinding(SettlementDetailRecordAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // source is the row view inflated by the adapter, so these ids must exist in that row layout,
    // or findRequiredViewAsType throws with the field name in its message.
    holder.tvXuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao_settlement_detail, "field 'tvXuhao'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_settlement_detail, "field 'tvTime'", TextView.class);
    holder.tvBaseName = Utils.findRequiredViewAsType(source, R.id.tv_base_name_settlement_detail, "field 'tvBaseName'", TextView.class);
    holder.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money_settlement_detail, "field 'tvTotalMoney'", TextView.class);
    holder.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_settlement_detail, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementDetailRecordAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a failed or repeated call cannot reach the
    // holder again.
    this.holder = null;

    holder.tvXuhao = null;
    holder.tvTime = null;
    holder.tvBaseName = null;
    holder.tvTotalMoney = null;
    holder.tvType = null;
  }
}
