/*
 * Wires the four TextViews of a BuyerArrearsInformationViewHolder to the views in its row by id,
 * and lets go of them again on unbind.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class BuyerArrearsInformationViewHolder_ViewBinding implements Unbinder {
  private BuyerArrearsInformationViewHolder target;

  @UiThread
  public BuyerArrearsInformationViewHolder_ViewBinding(BuyerArrearsInformationViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row lacks the id or the view is not a TextView, so the
    // layout ids and the holder ids must stay in step.
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name_buyer_arrears, "field 'tvBuyerName'", TextView.class);
    target.tvHaikuanMoney = Utils.findRequiredViewAsType(source, R.id.tv_haikuan_money_buyer_arrears, "field 'tvHaikuanMoney'", TextView.class);
    target.tvShengyuMoney = Utils.findRequiredViewAsType(source, R.id.tv_shengyu_money_buyer_arrears, "field 'tvShengyuMoney'", TextView.class);
    target.tvXuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao_buyer_arrears, "field 'tvXuhao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerArrearsInformationViewHolder target = this.target;
    // Nulling target first makes a second unbind call throw instead of running again. The holder
    // fields are then set to null so the holder no longer references the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyerName = null;
    target.tvHaikuanMoney = null;
    target.tvShengyuMoney = null;
    target.tvXuhao = null;
  }
}
