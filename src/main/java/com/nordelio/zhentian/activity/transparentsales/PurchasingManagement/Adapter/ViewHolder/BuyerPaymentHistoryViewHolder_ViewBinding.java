/*
 * Connects the four TextViews of a payment history row to the fields of
 * BuyerPaymentHistoryViewHolder, then disconnects them on unbind(). Each view is found by id in
 * the row's root view and cast to TextView. After unbind() the holder's fields are null. A second
 * unbind() throws, because the stored target is already gone.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class BuyerPaymentHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); this field is the flag unbind() checks.
   */
  private BuyerPaymentHistoryViewHolder target;

  @UiThread
  public BuyerPaymentHistoryViewHolder_ViewBinding(BuyerPaymentHistoryViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a TextView, so the layout must
    // define all four ids.
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment_history_data_list_payment_history, "field 'tvPayment'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_list_payment_history, "field 'tvPaymentAmount'", TextView.class);
    target.tvResidualDebt = Utils.findRequiredViewAsType(source, R.id.tv_residual_debt_list_payment_history, "field 'tvResidualDebt'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_debt_list_payment_history, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerPaymentHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayment = null;
    target.tvPaymentAmount = null;
    target.tvResidualDebt = null;
    target.tvStatus = null;
  }
}
