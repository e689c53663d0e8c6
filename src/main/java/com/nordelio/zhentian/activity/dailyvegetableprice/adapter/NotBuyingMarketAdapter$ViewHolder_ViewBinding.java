/*
 * Fills the three text view fields of a NotBuyingMarketAdapter row holder from the row's root view
 * and clears them on unbind, which throws if it is called a second time.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class NotBuyingMarketAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the second-call check tests for that null.
   */
  private NotBuyingMarketAdapter.ViewHolder target;

  @UiThread
  public NotBuyingMarketAdapter$ViewHolder_ViewBinding(NotBuyingMarketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when source has no view with that id or the view is not a TextView, and
    // the message names the field.
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvNameMarket = Utils.findRequiredViewAsType(source, R.id.tv_name_market, "field 'tvNameMarket'", TextView.class);
    target.tvTypeMarket = Utils.findRequiredViewAsType(source, R.id.tv_type_market, "field 'tvTypeMarket'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotBuyingMarketAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerialNumber = null;
    target.tvNameMarket = null;
    target.tvTypeMarket = null;
  }
}
