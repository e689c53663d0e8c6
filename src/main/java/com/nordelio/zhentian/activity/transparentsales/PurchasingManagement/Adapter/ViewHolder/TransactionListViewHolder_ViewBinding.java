/*
 * Connects the three TextViews of a transaction row to the fields of TransactionListViewHolder,
 * and clears them on unbind(). The constructor looks up each view by id in the row's root view and
 * casts it to TextView. unbind() nulls the holder's fields and forgets the holder. Calling
 * unbind() a second time throws.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class TransactionListViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); while it is null, any later unbind() call fails.
   */
  private TransactionListViewHolder target;

  @UiThread
  public TransactionListViewHolder_ViewBinding(TransactionListViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw with the field name, so all three
    // ids must exist in the row layout.
    target.tvTransactionDataBuyerInformation = Utils.findRequiredViewAsType(source, R.id.tv_transaction_data_buyer_information, "field 'tvTransactionDataBuyerInformation'", TextView.class);
    target.tvTransactionNumbereBuyerInformation = Utils.findRequiredViewAsType(source, R.id.tv_transaction_numbere_buyer_information, "field 'tvTransactionNumbereBuyerInformation'", TextView.class);
    target.tvTransactionAmountBuyerInformation = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amount_buyer_information, "field 'tvTransactionAmountBuyerInformation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransactionDataBuyerInformation = null;
    target.tvTransactionNumbereBuyerInformation = null;
    target.tvTransactionAmountBuyerInformation = null;
  }
}
