/*
 * Binds the monthly sales report fragment's summary text views and its CustomListView from the
 * inflated layout into the fragment's fields. It also routes taps on the month chooser to
 * onViewClicked. Every lookup happens in the constructor. A single unbind call clears the fields
 * and the chooser listener, and that call must come before the views are discarded.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class SalesDetailReportMonthlyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what stops a second unbind.
   */
  private SalesDetailReportMonthlyFragment target;

  /**
   * Remembered only so that unbind can take its listener off again.
   */
  private View chooseDataView;

  @UiThread
  public SalesDetailReportMonthlyFragment_ViewBinding(
      final SalesDetailReportMonthlyFragment target, View source) {
    this.target = target;

    View view;
    target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_salesdetailreport, "field 'tvDataSales'", TextView.class);
    // Fetched untyped because one view feeds both the tvChooseData field and the click handler;
    // castView checks the TextView type afterwards.
    view = Utils.findRequiredView(source, R.id.tv_choose_data_salesdetailreport, "field 'tvChooseData' and method 'onViewClicked'");
    target.tvChooseData = Utils.castView(view, R.id.tv_choose_data_salesdetailreport, "field 'tvChooseData'", TextView.class);
    chooseDataView = view;
    // Clicks in quick succession are collapsed by the debouncing listener, so a double tap opens
    // the month picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_salesdetailreport, "field 'tvTotalAmount'", TextView.class);
    target.tvSalesVariety = Utils.findRequiredViewAsType(source, R.id.tv_sales_variety_salesdetailreport, "field 'tvSalesVariety'", TextView.class);
    target.tvSalesVolumes = Utils.findRequiredViewAsType(source, R.id.tv_sales_volumes_salesdetailreport, "field 'tvSalesVolumes'", TextView.class);
    target.tvSalesWeightNumber = Utils.findRequiredViewAsType(source, R.id.tv_sales_weight_number_salesdetailreport, "field 'tvSalesWeightNumber'", TextView.class);
    target.tvStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_number_salesdetailreport, "field 'tvStockNumber'", TextView.class);
    target.tvDataSalesAmount = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_amount_salesdetailreport, "field 'tvDataSalesAmount'", TextView.class);
    // The list is bound as CustomListView, and every required lookup throws with the field name
    // when its id is not in the inflated layout.
    target.ltvProductStatistics = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_salesdetailreport, "field 'ltvProductStatistics'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesDetailReportMonthlyFragment target = this.target;
    // Guards against running unbind twice; the second call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDataSales = null;
    target.tvChooseData = null;
    target.tvTotalAmount = null;
    target.tvSalesVariety = null;
    target.tvSalesVolumes = null;
    target.tvSalesWeightNumber = null;
    target.tvStockNumber = null;
    target.tvDataSalesAmount = null;
    target.ltvProductStatistics = null;

    // Clearing the listener stops the chooser view from keeping the fragment reachable through the
    // captured target.
    chooseDataView.setOnClickListener(null);
    chooseDataView = null;
  }
}
