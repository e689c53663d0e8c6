/*
 * Connects MarketSettingActivity to its layout: each view is looked up by id in the source view,
 * cast and stored in the matching activity field, and four of them forward taps to the activity's
 * onClick. Every lookup is required, so the constructor fails when an id is missing from the
 * inflated layout. unbind reverses it all, nulling the fields and detaching the listeners; a
 * second call throws because target is already null.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class MarketSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as cleared.
   */
  private MarketSettingActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewLocation;

  private View viewMarketName;

  private View viewSubmit;

  /**
   * The delete icon has no field in the activity, so this is the only reference to it.
   */
  private View viewDeleteMarket;

  @UiThread
  public MarketSettingActivity_ViewBinding(final MarketSettingActivity target, View source) {
    this.target = target;

    View view;
    target.edNameMarket = Utils.findRequiredViewAsType(source, R.id.ed_name_market, "field 'edNameMarket'", EditText.class);
    target.edGerenMarket = Utils.findRequiredViewAsType(source, R.id.ed_geren_market, "field 'edGerenMarket'", EditText.class);
    target.edCompanyMarket = Utils.findRequiredViewAsType(source, R.id.ed_company_market, "field 'edCompanyMarket'", EditText.class);
    target.edPhoneMunberMarket = Utils.findRequiredViewAsType(source, R.id.ed_phone_munber_market, "field 'edPhoneMunberMarket'", EditText.class);
    target.edMarketnameMarket = Utils.findRequiredViewAsType(source, R.id.ed_marketname_market, "field 'edMarketnameMarket'", EditText.class);
    target.edStallsnameMarket = Utils.findRequiredViewAsType(source, R.id.ed_stallsname_market, "field 'edStallsnameMarket'", EditText.class);
    target.edStallsnameMarketPhone = Utils.findRequiredViewAsType(source, R.id.ed_stallsname_market_phone, "field 'edStallsnameMarketPhone'", EditText.class);
    target.rbtGetren = Utils.findRequiredViewAsType(source, R.id.rbt_getren, "field 'rbtGetren'", RadioButton.class);
    target.rbtCompanny = Utils.findRequiredViewAsType(source, R.id.rbt_companny, "field 'rbtCompanny'", RadioButton.class);
    target.linGeren = Utils.findRequiredViewAsType(source, R.id.lin_geren, "field 'linGeren'", LinearLayout.class);
    target.linCompany = Utils.findRequiredViewAsType(source, R.id.lin_company, "field 'linCompany'", LinearLayout.class);
    // Fetched once as a plain View so the same object serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_location_market, "field 'tv_location' and method 'onClick'");
    target.tv_location = Utils.castView(view, R.id.tv_location_market, "field 'tv_location'", TextView.class);
    viewLocation = view;
    // The debouncing listener ignores repeat taps that land before the main thread has handled the
    // previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marketname_market, "field 'tvMarketnameMarket' and method 'onClick'");
    target.tvMarketnameMarket = Utils.castView(view, R.id.tv_marketname_market, "field 'tvMarketnameMarket'", TextView.class);
    viewMarketName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit_system_info, "field 'btSubmitSystemInfo' and method 'onClick'");
    target.btSubmitSystemInfo = Utils.castView(view, R.id.bt_submit_system_info, "field 'btSubmitSystemInfo'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLocalName = Utils.findRequiredViewAsType(source, R.id.tv_local_name, "field 'tvLocalName'", TextView.class);
    target.tvMarketAddress = Utils.findRequiredViewAsType(source, R.id.tv_market_address, "field 'tvMarketAddress'", TextView.class);
    target.tvMarketPhone = Utils.findRequiredViewAsType(source, R.id.tv_market_phone, "field 'tvMarketPhone'", TextView.class);
    target.tvInfoHint = Utils.findRequiredViewAsType(source, R.id.tv_info_hint, "field 'tvInfoHint'", TextView.class);
    target.rgXitong = Utils.findRequiredViewAsType(source, R.id.rg_xitong, "field 'rgXitong'", RadioGroup.class);
    // Bound only as a click target: the activity handles this id in onClick but keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.img_delete_markt, "method 'onClick'");
    viewDeleteMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketSettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on views already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views past the binding's life.
    target.edNameMarket = null;
    target.edGerenMarket = null;
    target.edCompanyMarket = null;
    target.edPhoneMunberMarket = null;
    target.edMarketnameMarket = null;
    target.edStallsnameMarket = null;
    target.edStallsnameMarketPhone = null;
    target.rbtGetren = null;
    target.rbtCompanny = null;
    target.linGeren = null;
    target.linCompany = null;
    target.tv_location = null;
    target.tvMarketnameMarket = null;
    target.btSubmitSystemInfo = null;
    target.tvLocalName = null;
    target.tvMarketAddress = null;
    target.tvMarketPhone = null;
    target.tvInfoHint = null;
    target.rgXitong = null;

    // Listeners are detached before the references are dropped, so the old views no longer call
    // into the activity.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewMarketName.setOnClickListener(null);
    viewMarketName = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewDeleteMarket.setOnClickListener(null);
    viewDeleteMarket = null;
  }
}
