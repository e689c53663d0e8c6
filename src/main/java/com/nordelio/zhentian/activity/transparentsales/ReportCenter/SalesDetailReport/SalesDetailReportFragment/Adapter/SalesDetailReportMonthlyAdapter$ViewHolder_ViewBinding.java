/*
 * Connects the four text views of a monthly sales row to the fields of
 * SalesDetailReportMonthlyAdapter.ViewHolder through ButterKnife's Unbinder contract, and clears
 * them again on unbind.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SalesDetailReportMonthlyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalesDetailReportMonthlyAdapter.ViewHolder target;

  @UiThread
  public SalesDetailReportMonthlyAdapter$ViewHolder_ViewBinding(SalesDetailReportMonthlyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or is not a TextView; the quoted field
    // name goes into that error message.
    target.tvDataListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_data_list_of_product_sales, "field 'tvDataListOfProductSales'", TextView.class);
    target.tvNumberListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_number_list_of_product_sales, "field 'tvNumberListOfProductSales'", TextView.class);
    target.tvWeightListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_weight_list_of_product_sales, "field 'tvWeightListOfProductSales'", TextView.class);
    target.tvTotalMoneyListOfProductSales = Utils.findRequiredViewAsType(source, R.id.tv_total_money_list_of_product_sales, "field 'tvTotalMoneyListOfProductSales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesDetailReportMonthlyAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws because the target has already
    // been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referring to the row's views.
    target.tvDataListOfProductSales = null;
    target.tvNumberListOfProductSales = null;
    target.tvWeightListOfProductSales = null;
    target.tvTotalMoneyListOfProductSales = null;
  }
}
