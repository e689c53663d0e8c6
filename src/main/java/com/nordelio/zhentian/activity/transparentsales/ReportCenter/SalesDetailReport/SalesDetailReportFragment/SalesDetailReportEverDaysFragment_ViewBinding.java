/*
 * Wires the daily sales report fragment's views from an inflated layout into its fields and sends
 * taps on the chooser text to its onViewClicked. The constructor does every lookup at once against
 * the source view. unbind undoes both the field assignments and the click listener, and may run
 * only once; afterwards the fragment's view fields are null again.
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
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

public class SalesDetailReportEverDaysFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here means the bindings were already cleared.
   */
  private SalesDetailReportEverDaysFragment target;

  /**
   * Kept so that unbind can detach the listener this class put on the chooser view.
   */
  private View chooseDataView;

  @UiThread
  public SalesDetailReportEverDaysFragment_ViewBinding(
      final SalesDetailReportEverDaysFragment target, View source) {
    this.target = target;

    View view;
    target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_salesdetailreport, "field 'tvDataSales'", TextView.class);
    // Looked up as a plain View first because it serves both the field and the click handler;
    // castView then checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_choose_data_salesdetailreport, "field 'tvChooseData' and method 'onViewClicked'");
    target.tvChooseData = Utils.castView(view, R.id.tv_choose_data_salesdetailreport, "field 'tvChooseData'", TextView.class);
    chooseDataView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap calls onViewClicked once.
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
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout, rather than leaving the field null.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_salesdetailreport, "field 'recyclerview'", MyRecyclerViews.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesDetailReportEverDaysFragment target = this.target;
    // A second unbind fails here instead of passing silently.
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
    target.recyclerview = null;

    // Removing the listener drops the anonymous class's hold on the fragment, which it captured as
    // target.
    chooseDataView.setOnClickListener(null);
    chooseDataView = null;
  }
}
