/*
 * Binds CreditActivity's annotated fields to views found under a root view, and routes clicks on
 * the confirm button and the back icon to onViewClicked. The constructor looks up each id, casts
 * it to the declared widget type, and keeps the two clickable views so unbind can detach their
 * listeners. unbind clears the target's fields and listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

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

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  private View sureCreditView;

  private View leftBackView;

  @UiThread
  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.tvTotalAmountCredit = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_credit, "field 'tvTotalAmountCredit'", TextView.class);
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount_received_credit, "field 'edAmount'", EditText.class);
    target.tvCreditamountCredit = Utils.findRequiredViewAsType(source, R.id.tv_creditamount_credit, "field 'tvCreditamountCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sure_credit, "field 'btSureCredit' and method 'onViewClicked'");
    target.btSureCredit = Utils.castView(view, R.id.bt_sure_credit, "field 'btSureCredit'", Button.class);
    sureCreditView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // submit the sale twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the null check above.
    this.target = null;

    target.tvTotalAmountCredit = null;
    target.edAmount = null;
    target.tvCreditamountCredit = null;
    target.btSureCredit = null;
    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;

    // The listeners reference the activity through target, so they are removed from the stored
    // views rather than left attached.
    sureCreditView.setOnClickListener(null);
    sureCreditView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
