/*
 * Connects PurchaseCollectInforViewHolder to its layout views. ButterKnife.bind finds this class
 * by the target's name and calls its constructor. The constructor looks up each annotated id in
 * the item view and assigns it to the matching holder field. unbind reverses this by clearing the
 * fields, and it may run only once.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary.Adapter.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.nordelio.zhentian.R;

public class PurchaseCollectInforViewHolder_ViewBinding implements Unbinder {
  private PurchaseCollectInforViewHolder target;

  @UiThread
  public PurchaseCollectInforViewHolder_ViewBinding(PurchaseCollectInforViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_salesdetailreport_a, "field 'tvDataSales'", TextView.class);
    target.tvChooseData = Utils.findRequiredViewAsType(source, R.id.tv_choose_data_salesdetailreport_a, "field 'tvChooseData'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_salesdetailreport_a, "field 'tvTotalAmount'", TextView.class);
    target.tvSalesVariety = Utils.findRequiredViewAsType(source, R.id.tv_sales_variety_salesdetailreport_a, "field 'tvSalesVariety'", TextView.class);
    target.tvSalesVolumes = Utils.findRequiredViewAsType(source, R.id.tv_sales_volumes_salesdetailreport_a, "field 'tvSalesVolumes'", TextView.class);
    target.tvSalesWeight = Utils.findRequiredViewAsType(source, R.id.tv_sales_weight_number_salesdetailreport_a, "field 'tvSalesWeight'", TextView.class);
    target.tvStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_number_salesdetailreport_a, "field 'tvStockNumber'", TextView.class);
    // The pie chart is looked up the same way; setupChart in the holder constructor depends on
    // this field being set.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pcv_statistical_chart_salesdetailreport, "field 'mChart'", PieChart.class);
    target.tvDataSalesAmount = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_amount_salesdetailreport, "field 'tvDataSalesAmount'", TextView.class);
    target.tvDownloadReportMonthly = Utils.findRequiredViewAsType(source, R.id.tv_download_report_monthly, "field 'tvDownloadReportMonthly'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCollectInforViewHolder target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer refers to the holder.
    this.target = null;

    target.tvDataSales = null;
    target.tvChooseData = null;
    target.tvTotalAmount = null;
    target.tvSalesVariety = null;
    target.tvSalesVolumes = null;
    target.tvSalesWeight = null;
    target.tvStockNumber = null;
    target.mChart = null;
    target.tvDataSalesAmount = null;
    target.tvDownloadReportMonthly = null;
  }
}
