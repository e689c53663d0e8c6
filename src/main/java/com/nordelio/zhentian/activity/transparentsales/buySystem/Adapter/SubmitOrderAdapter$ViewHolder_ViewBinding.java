/*
 * Binds the five view fields of a SubmitOrderAdapter.ViewHolder to views in an order-option row,
 * and clears them on unbind. Each id is looked up with ButterKnife's required typed lookup, so a
 * missing view or a view of the wrong type fails when the holder is built. unbind works once and
 * then throws.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

/**
 * An {@link Unbinder} of {@link ViewHolder ViewHolder}'s fields.
 */
public class SubmitOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs.
   */
  private SubmitOrderAdapter.ViewHolder target;

  @UiThread
  public SubmitOrderAdapter$ViewHolder_ViewBinding(SubmitOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvYearBuyname = Utils.findRequiredViewAsType(source, R.id.tv_year_buyname, "field 'tvYearBuyname'", TextView.class);
    target.tvYearBuynamePrice = Utils.findRequiredViewAsType(source, R.id.tv_year_buyname_price, "field 'tvYearBuynamePrice'", TextView.class);
    target.tvYearBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_year_buy_money, "field 'tvYearBuyMoney'", TextView.class);
    target.tvYearBuyMoneyBefore = Utils.findRequiredViewAsType(source, R.id.tv_year_buy_money_before, "field 'tvYearBuyMoneyBefore'", TextView.class);
    target.btKaitongYear = Utils.findRequiredViewAsType(source, R.id.bt_kaitong_year, "field 'btKaitongYear'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the null check above and throws.
    this.target = null;

    target.tvYearBuyname = null;
    target.tvYearBuynamePrice = null;
    target.tvYearBuyMoney = null;
    target.tvYearBuyMoneyBefore = null;
    target.btKaitongYear = null;
  }
}
