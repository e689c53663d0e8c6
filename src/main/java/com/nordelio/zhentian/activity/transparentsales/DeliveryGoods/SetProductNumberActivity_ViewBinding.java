/*
 * Binds SetProductNumberActivity's view fields to the views under source, and sends clicks on the
 * back icon and the confirm button to onViewClicked; unbind undoes both.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SetProductNumberActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call to unbind throws IllegalStateException.
   */
  private SetProductNumberActivity target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewSure;

  private View viewBack;

  @UiThread
  public SetProductNumberActivity_ViewBinding(final SetProductNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and uses the quoted text to
    // name the field in the message.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handlers, so each is looked up and cast in one step.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvProductNameSetproductnumber = Utils.findRequiredViewAsType(source, R.id.tv_product_name_setproductnumber, "field 'tvProductNameSetproductnumber'", TextView.class);
    target.edNumberSetproductnumber = Utils.findRequiredViewAsType(source, R.id.ed_number_setproductnumber, "field 'edNumberSetproductnumber'", EditText.class);
    target.edWeightSetproductnumber = Utils.findRequiredViewAsType(source, R.id.ed_weight_setproductnumber, "field 'edWeightSetproductnumber'", EditText.class);
    target.tvUnitSetproductnumber = Utils.findRequiredViewAsType(source, R.id.tv_unit_setproductnumber, "field 'tvUnitSetproductnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sure_setproductnumber, "field 'btSureSetproductnumber' and method 'onViewClicked'");
    target.btSureSetproductnumber = Utils.castView(view, R.id.bt_sure_setproductnumber, "field 'btSureSetproductnumber'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetProductNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvProductNameSetproductnumber = null;
    target.edNumberSetproductnumber = null;
    target.edWeightSetproductnumber = null;
    target.tvUnitSetproductnumber = null;
    target.btSureSetproductnumber = null;

    // Removing the listeners stops the views from calling into an activity whose view fields are
    // now null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
