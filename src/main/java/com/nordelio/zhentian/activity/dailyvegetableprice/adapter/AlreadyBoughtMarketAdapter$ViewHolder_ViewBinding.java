/*
 * Binds the four text views of one AlreadyBoughtMarketAdapter row to its ViewHolder. The
 * constructor finds each view by id inside the row and stores it, failing if one is missing or is
 * not a TextView. unbind nulls all four fields and refuses a second call.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class AlreadyBoughtMarketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlreadyBoughtMarketAdapter.ViewHolder target;

  @UiThread
  public AlreadyBoughtMarketAdapter$ViewHolder_ViewBinding(AlreadyBoughtMarketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Only source, the row view passed in, is searched, so these ids must exist in
    // item_already_bought_market.
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvNameMarket = Utils.findRequiredViewAsType(source, R.id.tv_name_market, "field 'tvNameMarket'", TextView.class);
    target.tvTypeMarket = Utils.findRequiredViewAsType(source, R.id.tv_type_market, "field 'tvTypeMarket'", TextView.class);
    target.tvTimeMarket = Utils.findRequiredViewAsType(source, R.id.tv_time_market, "field 'tvTimeMarket'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyBoughtMarketAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerialNumber = null;
    target.tvNameMarket = null;
    target.tvTypeMarket = null;
    target.tvTimeMarket = null;
  }
}
