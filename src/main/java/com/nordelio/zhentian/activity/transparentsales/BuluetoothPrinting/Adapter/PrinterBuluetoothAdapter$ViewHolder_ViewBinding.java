/*
 * Looks up the four row views of PrinterBuluetoothAdapter.ViewHolder in a row view by resource id
 * and stores them in the holder's fields, and unbind nulls those fields again. The constructor
 * must run first, and unbind may run only once.
 */
package com.nordelio.zhentian.activity.transparentsales.BuluetoothPrinting.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class PrinterBuluetoothAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrinterBuluetoothAdapter.ViewHolder target;

  @UiThread
  public PrinterBuluetoothAdapter$ViewHolder_ViewBinding(PrinterBuluetoothAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view is not of the given class.
    target.tvSerialNumberSalesList = Utils.findRequiredViewAsType(source, R.id.tv_serial_number_sales_list, "field 'tvSerialNumberSalesList'", TextView.class);
    target.tvTiemSalesList = Utils.findRequiredViewAsType(source, R.id.tv_tiem_sales_list, "field 'tvTiemSalesList'", TextView.class);
    target.tvStatusType = Utils.findRequiredViewAsType(source, R.id.tv_status_type, "field 'tvStatusType'", TextView.class);
    target.btStart = Utils.findRequiredViewAsType(source, R.id.bt_start, "field 'btStart'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterBuluetoothAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerialNumberSalesList = null;
    target.tvTiemSalesList = null;
    target.tvStatusType = null;
    target.btStart = null;
  }
}
