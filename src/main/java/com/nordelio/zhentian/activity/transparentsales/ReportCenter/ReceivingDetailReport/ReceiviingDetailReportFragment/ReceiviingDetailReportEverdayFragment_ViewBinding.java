/*
 * Wires the daily receiving-report fragment's fields to views in its layout and sends taps on the
 * date chooser to its onViewClicked method. The constructor looks up every view at once, so a
 * layout missing any of these ids fails while binding rather than at first use. unbind reverses
 * the work by nulling each field and detaching the click listener. One instance supports a single
 * bind followed by a single unbind.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class ReceiviingDetailReportEverdayFragment_ViewBinding implements Unbinder {
  private ReceiviingDetailReportEverdayFragment target;

  /**
   * Kept apart from the target because unbind nulls target.tvChooseData before it removes the
   * listener from this view.
   */
  private View viewChooseData;

  @UiThread
  public ReceiviingDetailReportEverdayFragment_ViewBinding(
      final ReceiviingDetailReportEverdayFragment target, View source) {
    this.target = target;

    View view;
    target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_receivingdetailreport, "field 'tvDataSales'", TextView.class);
    // Fetched as a plain View first because it has two uses: it is cast into the field and also
    // given the click listener. The description names both uses for the error raised when the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.tv_choose_data_receivingdetailreport, "field 'tvChooseData' and method 'onViewClicked'");
    target.tvChooseData = Utils.castView(view, R.id.tv_choose_data_receivingdetailreport, "field 'tvChooseData'", TextView.class);
    viewChooseData = view;
    // DebouncingOnClickListener ignores a tap that follows an accepted one too quickly, so a fast
    // double tap opens only one picker.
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
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pcv_statistical_chart_receivingdetailreport, "field 'mChart'", PieChart.class);
    // The two ids differ: tv_cargo_base feeds tvSystemTypeName, while
    // tv_cargo_base_receivingdetailreport above feeds tvCargoBase.
    target.tvSystemTypeName = Utils.findRequiredViewAsType(source, R.id.tv_cargo_base, "field 'tvSystemTypeName'", TextView.class);
    target.tvSystemTypeName1 = Utils.findRequiredViewAsType(source, R.id.tv_system_name, "field 'tvSystemTypeName1'", TextView.class);
    target.tvDataSalesAmount = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_amount_receivingdetailreport, "field 'tvDataSalesAmount'", TextView.class);
    target.ltvProduct = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_receivingdetailreport, "field 'ltvProduct'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiviingDetailReportEverdayFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets fragment code test a bound view for null to learn whether its layout
    // is still attached.
    target.tvDataSales = null;
    target.tvChooseData = null;
    target.tvTotalAmount = null;
    target.tvCargoBase = null;
    target.tvReceivingVariety = null;
    target.tvReceiptNumber = null;
    target.tvReceiptWeightNumber = null;
    target.mChart = null;
    target.tvSystemTypeName = null;
    target.tvSystemTypeName1 = null;
    target.tvDataSalesAmount = null;
    target.ltvProduct = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the fragment reachable.
    viewChooseData.setOnClickListener(null);
    viewChooseData = null;
  }
}
