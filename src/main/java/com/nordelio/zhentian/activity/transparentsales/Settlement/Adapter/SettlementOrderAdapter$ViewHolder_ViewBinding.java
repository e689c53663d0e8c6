/*
 * Connects the product name, number, weight and money text fields of a SettlementOrderAdapter row
 * holder to the views of one inflated row. The constructor resolves each id inside that row only;
 * unbind clears the holder reference first and then nulls the fields, so the holder no longer
 * keeps the row's views.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SettlementOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettlementOrderAdapter.ViewHolder holder;

  @UiThread
  public SettlementOrderAdapter$ViewHolder_ViewBinding(SettlementOrderAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    holder.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    holder.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    holder.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementOrderAdapter.ViewHolder holder = this.holder;
    // Throws on a repeated unbind, since the reference was already cleared by the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvProductName = null;
    holder.tvNumber = null;
    holder.tvWeight = null;
    holder.tvMoney = null;
  }
}
