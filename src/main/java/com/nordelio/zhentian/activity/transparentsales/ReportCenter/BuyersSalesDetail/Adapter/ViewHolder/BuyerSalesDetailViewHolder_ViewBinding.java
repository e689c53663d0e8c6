/*
 * Looks up the five record-row views for BuyerSalesDetailViewHolder by id and clears them on
 * unbind. Each lookup throws, naming the field, when item_buyer_sales_detail_record lacks the id
 * or holds a different view type.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class BuyerSalesDetailViewHolder_ViewBinding implements Unbinder {
  private BuyerSalesDetailViewHolder target;

  @UiThread
  public BuyerSalesDetailViewHolder_ViewBinding(BuyerSalesDetailViewHolder target,
                                                View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name_buyer_sales_detail, "field 'tvProductName'", TextView.class);
    target.tvMunber = Utils.findRequiredViewAsType(source, R.id.tv_munber_buyer_sales_detail, "field 'tvMunber'", TextView.class);
    target.tvWeigth = Utils.findRequiredViewAsType(source, R.id.tv_weigth_buyer_sales_detail, "field 'tvWeigth'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money_buyer_sales_detail, "field 'tvTotalMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_settlement_detail, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before nulling fields, so a repeated unbind throws IllegalStateException
    // rather than silently doing nothing.
    BuyerSalesDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are dropped; this binding set no listeners on these views, so there
    // are none to remove.
    target.tvProductName = null;
    target.tvMunber = null;
    target.tvWeigth = null;
    target.tvTotalMoney = null;
    target.tvType = null;
  }
}
