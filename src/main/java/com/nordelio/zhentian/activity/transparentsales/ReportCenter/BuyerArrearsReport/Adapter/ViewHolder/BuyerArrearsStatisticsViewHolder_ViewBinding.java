/*
 * Looks up the name, money and number TextViews of a BuyerArrearsStatisticsViewHolder in its row,
 * assigns them to the holder, and clears them again on unbind.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class BuyerArrearsStatisticsViewHolder_ViewBinding implements Unbinder {
  private BuyerArrearsStatisticsViewHolder target;

  @UiThread
  public BuyerArrearsStatisticsViewHolder_ViewBinding(BuyerArrearsStatisticsViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail here rather than later in
    // bindData.
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name_buyer_arrears, "field 'tvBuyerName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_buyer_arrears, "field 'tvMoney'", TextView.class);
    target.tvXuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao_buyer_arrears, "field 'tvXuhao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerArrearsStatisticsViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyerName = null;
    target.tvMoney = null;
    target.tvXuhao = null;
  }
}
