/*
 * Binds AddDriverInformationActivity's fields to views found by id in source, and routes clicks on
 * the confirm button to the activity's onClick(View) through a debounced listener. unbind()
 * reverses both steps and may run only once.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class AddDriverInformationActivity_ViewBinding implements Unbinder {
  private AddDriverInformationActivity target;

  /**
   * The confirm button is kept separately so unbind() can detach its listener after the activity's
   * btSure field has been cleared.
   */
  private View viewSure;

  @UiThread
  public AddDriverInformationActivity_ViewBinding(final AddDriverInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.edDriverName = Utils.findRequiredViewAsType(source, R.id.ed_driver_name_add_driver_information, "field 'edDriverName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone_add_driver_information, "field 'edPhone'", EditText.class);
    target.edSpare = Utils.findRequiredViewAsType(source, R.id.ed_spare_phone_add_driver_information, "field 'edSpare'", EditText.class);
    target.edCarNumber = Utils.findRequiredViewAsType(source, R.id.ed_car_number_add_driver_information, "field 'edCarNumber'", EditText.class);
    target.edFreight = Utils.findRequiredViewAsType(source, R.id.ed_freight_add_driver_information, "field 'edFreight'", EditText.class);
    target.edPrepaidAsset = Utils.findRequiredViewAsType(source, R.id.ed_prepaid_asset_add_driver_information, "field 'edPrepaidAsset'", EditText.class);
    target.tvFinishMoney = Utils.findRequiredViewAsType(source, R.id.tv_finish_money_add_driver_information, "field 'tvFinishMoney'", TextView.class);
    // A missing id throws at bind time, with a description naming the field and the method. Only
    // the confirm button gets a listener here; the EditTexts and the label are bound as fields
    // alone.
    view = Utils.findRequiredView(source, R.id.bt_sure_add_driver_information, "field 'btSure' and method 'onClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure_add_driver_information, "field 'btSure'", Button.class);
    viewSure = view;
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
    AddDriverInformationActivity target = this.target;
    // target doubles as the already-unbound flag. Null means the bindings were cleared, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edDriverName = null;
    target.edPhone = null;
    target.edSpare = null;
    target.edCarNumber = null;
    target.edFreight = null;
    target.edPrepaidAsset = null;
    target.tvFinishMoney = null;
    target.btSure = null;

    // The listener captures the activity, so detaching it stops the button from keeping the
    // activity reachable.
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
