/*
 * Attaches the four TextView fields of SalesRecordViewHolder to the views with matching ids under
 * a row view, and clears them on unbind. All lookups happen in the constructor and fail if an id
 * is missing or is not a TextView.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SalesRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Unbind sets this to null to mark the binding as used up.
   */
  private SalesRecordViewHolder target;

  @UiThread
  public SalesRecordViewHolder_ViewBinding(SalesRecordViewHolder target, View source) {
    this.target = target;

    // The field description in each lookup lets a failure name the field that could not be bound.
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial_number_sales_list, "field 'tvSerial'", TextView.class);
    target.tvTiem = Utils.findRequiredViewAsType(source, R.id.tv_tiem_sales_list, "field 'tvTiem'", TextView.class);
    target.tvPaymen = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_list_payment_history, "field 'tvPaymen'", TextView.class);
    target.tvResidua = Utils.findRequiredViewAsType(source, R.id.tv_residual_debt_list_payment_history, "field 'tvResidua'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesRecordViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvSerial = null;
    target.tvTiem = null;
    target.tvPaymen = null;
    target.tvResidua = null;
  }
}
