/*
 * Finds the four text views of one sales record row by resource id and assigns them to the
 * holder's fields, then nulls them on unbind. unbind may be called only once after construction; a
 * second call throws IllegalStateException.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class RealTimeSalesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RealTimeSalesListAdapter.ViewHolder target;

  @UiThread
  public RealTimeSalesListAdapter$ViewHolder_ViewBinding(RealTimeSalesListAdapter.ViewHolder target,
      View source) {
    // Kept so unbind knows which holder to clear; a null value marks the bindings as already
    // cleared.
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, and the message names
    // the quoted field.
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial_number_real_time, "field 'tvSerial'", TextView.class);
    target.tvTiem = Utils.findRequiredViewAsType(source, R.id.tv_tiem_sales_real_time, "field 'tvTiem'", TextView.class);
    target.tvPaymen = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_list_real_time, "field 'tvPaymen'", TextView.class);
    target.tvResidua = Utils.findRequiredViewAsType(source, R.id.tv_residual_debt_list_real_time, "field 'tvResidua'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeSalesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, so any later unbind reaches the exception above.
    this.target = null;

    target.tvSerial = null;
    target.tvTiem = null;
    target.tvPaymen = null;
    target.tvResidua = null;
  }
}
