/*
 * Binds the monthly receiving-report fragment's fields to views in its layout, and routes taps on
 * the date chooser to its onViewClicked method through a debounced listener. The constructor
 * resolves each id immediately, so any missing view fails at bind time. unbind then nulls every
 * field and detaches the listener, and it may run only once per instance. Unlike the daily
 * binding, it binds no chart and no tv_system_name view.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class ReceiviingDetailReportMonthlyFragment_ViewBinding implements Unbinder {
  private ReceiviingDetailReportMonthlyFragment target;

  /**
   * Held apart from the target because unbind nulls target.tvChooseData before it clears this
   * view's listener.
   */
  private View viewChooseData;

  @UiThread
  public ReceiviingDetailReportMonthlyFragment_ViewBinding(
      final ReceiviingDetailReportMonthlyFragment target, View source) {
    this.target = target;

    View view;
    target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_receivingdetailreport, "field 'tvDataSales'", TextView.class);
    // Looked up as a plain View because it is used twice, once cast into tvChooseData and once
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_choose_data_receivingdetailreport, "field 'tvChooseData' and method 'onViewClicked'");
    target.tvChooseData = Utils.castView(view, R.id.tv_choose_data_receivingdetailreport, "field 'tvChooseData'", TextView.class);
    viewChooseData = view;
    // The debouncing listener drops a tap that comes too soon after an accepted one, so a quick
    // double tap opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_receivingdetailreport, "field 'tvTotalAmount'", TextView.class);
    target.tvCargoBase = Utils.findRequiredViewAsType(source, R.id.tv_cargo_base_receivingdetailreport, "field 'tvCargoBase'", TextView.class);
    target.tvReceivingVariety = Utils.findRequiredViewAsType(source, R.id.tv_receiving_variety_receivingdetailreport, "field 'tvReceivingVariety'", TextView.class);
    target.tvReceiptNumber = Utils.findRequiredViewAsType(source, R.id.tv_receipt_number_receivingdetailreport, "field 'tvReceiptNumber'", TextView.class);
    target.tvReceiptWeightNumber = Utils.findRequiredViewAsType(source, R.id.tv_receipt_weight_number_receivingdetailreport, "field 'tvReceiptWeightNumber'", TextView.class);
    // Uses tv_cargo_base, a different id from tv_cargo_base_receivingdetailreport bound to
    // tvCargoBase above.
    target.tvSystemTypeName = Utils.findRequiredViewAsType(source, R.id.tv_cargo_base, "field 'tvSystemTypeName'", TextView.class);
    target.tvDataSalesAmount = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_amount_receivingdetailreport, "field 'tvDataSalesAmount'", TextView.class);
    target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_receivingdetailreport, "field 'ltvProduct'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiviingDetailReportMonthlyFragment target = this.target;
    // target is cleared on the first call, so calling unbind again throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's handler checks tvTotalAmount for null, so nulling these fields is how it
    // learns the layout is gone.
    target.tvDataSales = null;
    target.tvChooseData = null;
    target.tvTotalAmount = null;
    target.tvCargoBase = null;
    target.tvReceivingVariety = null;
    target.tvReceiptNumber = null;
    target.tvReceiptWeightNumber = null;
    target.tvSystemTypeName = null;
    target.tvDataSalesAmount = null;
    target.ltvProduct = null;

    // Clearing the listener releases the anonymous class's reference to the fragment.
    viewChooseData.setOnClickListener(null);
    viewChooseData = null;
  }
}
