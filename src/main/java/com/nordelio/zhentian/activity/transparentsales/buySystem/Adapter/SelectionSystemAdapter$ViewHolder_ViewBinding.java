/*
 * Binds the nine view fields of a SelectionSystemAdapter.ViewHolder to views in a row's root view,
 * and clears them on unbind. The constructor uses ButterKnife's required typed lookup for each id,
 * so a layout that lacks one of these ids, or has it with another view type, fails when the holder
 * is built. unbind nulls the same nine fields and can run only once.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

/**
 * An {@link Unbinder} of {@link ViewHolder ViewHolder}'s fields.
 */
public class SelectionSystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, or null once unbind has run.
   */
  private SelectionSystemAdapter.ViewHolder target;

  @UiThread
  public SelectionSystemAdapter$ViewHolder_ViewBinding(SelectionSystemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ids must all exist in the row layout that SelectionSystemAdapter inflates. The string
    // passed with each id is used only to name the field in the error message.
    target.imLocnMarket = Utils.findRequiredViewAsType(source, R.id.im_locn_market, "field 'imLocnMarket'", ImageView.class);
    target.tvSystemName = Utils.findRequiredViewAsType(source, R.id.tv_system_name, "field 'tvSystemName'", TextView.class);
    target.tvTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_type_time, "field 'tvTypeTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btShichangban = Utils.findRequiredViewAsType(source, R.id.bt_shichangban, "field 'btShichangban'", Button.class);
    target.tvJiehsao = Utils.findRequiredViewAsType(source, R.id.tv_jiehsao, "field 'tvJiehsao'", TextView.class);
    target.tvXiangxiJiehsoa = Utils.findRequiredViewAsType(source, R.id.tv_xiangxi_jiehsoa, "field 'tvXiangxiJiehsoa'", TextView.class);
    target.tvHengxian = Utils.findRequiredViewAsType(source, R.id.tv_hengxian, "field 'tvHengxian'", TextView.class);
    target.tvTanchujieshao = Utils.findRequiredViewAsType(source, R.id.tv_tanchujieshao, "field 'tvTanchujieshao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionSystemAdapter.ViewHolder target = this.target;
    // Taking the holder and nulling the field first means a repeated unbind throws
    // IllegalStateException instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imLocnMarket = null;
    target.tvSystemName = null;
    target.tvTypeTime = null;
    target.tvMoney = null;
    target.btShichangban = null;
    target.tvJiehsao = null;
    target.tvXiangxiJiehsoa = null;
    target.tvHengxian = null;
    target.tvTanchujieshao = null;
  }
}
