/*
 * Binds the five TextView fields of a ListOfProductSalesAdapter.ViewHolder to the matching views
 * inside one row, and clears them again later. The constructor looks each field up by id in the
 * source view through Utils.findRequiredViewAsType. unbind sets the same fields back to null, and
 * it may run only once for each binding.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ListOfProductSalesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListOfProductSalesAdapter.ViewHolder target;

  @UiThread
  public ListOfProductSalesAdapter$ViewHolder_ViewBinding(ListOfProductSalesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout missing one of these ids, or holding a
    // non-TextView under it, makes binding fail; the quoted string names the field involved.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data_list_of_product_sales, "field 'tvData'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_list_of_product_sales, "field 'tvNumber'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight_list_of_product_sales, "field 'tvWeight'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money_list_of_product_sales, "field 'tvTotalMoney'", TextView.class);
    target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_average_price_list_of_product_sales, "field 'tvAveragePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOfProductSalesAdapter.ViewHolder target = this.target;
    // Clearing target first turns a second unbind call into an IllegalStateException instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.tvNumber = null;
    target.tvWeight = null;
    target.tvTotalMoney = null;
    target.tvAveragePrice = null;
  }
}
