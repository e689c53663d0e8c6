/*
 * Wires SalesDetailReportYearFragment's summary views and list to their ids, and routes clicks on
 * the year chooser to onViewClicked. unbind reverses each step: it clears every field and detaches
 * the click listener, and it may run only once.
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

public class SalesDetailReportYearFragment_ViewBinding implements Unbinder {
  private SalesDetailReportYearFragment target;

  private View chooseDataView;

  @UiThread
  public SalesDetailReportYearFragment_ViewBinding(final SalesDetailReportYearFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_salesdetailreport, "field 'tvDataSales'", TextView.class);
    // The chooser is first looked up as a plain View and then cast, because the same view also
    // receives the click listener and is kept in chooseDataView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_choose_data_salesdetailreport, "field 'tvChooseData' and method 'onViewClicked'");
    target.tvChooseData = Utils.castView(view, R.id.tv_choose_data_salesdetailreport, "field 'tvChooseData'", TextView.class);
    chooseDataView = view;
    // DebouncingOnClickListener drops a tap that comes right after the previous one, so a quick
    // double tap does not open two year pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup throws if the id is absent from the fragment layout or has another
    // type, naming the quoted field.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_salesdetailreport, "field 'tvTotalAmount'", TextView.class);
    target.tvSalesVariety = Utils.findRequiredViewAsType(source, R.id.tv_sales_variety_salesdetailreport, "field 'tvSalesVariety'", TextView.class);
    target.tvSalesVolumes = Utils.findRequiredViewAsType(source, R.id.tv_sales_volumes_salesdetailreport, "field 'tvSalesVolumes'", TextView.class);
    target.tvSalesWeightNumber = Utils.findRequiredViewAsType(source, R.id.tv_sales_weight_number_salesdetailreport, "field 'tvSalesWeightNumber'", TextView.class);
    target.tvStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_stock_number_salesdetailreport, "field 'tvStockNumber'", TextView.class);
    target.tvDataSalesAmount = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_amount_salesdetailreport, "field 'tvDataSalesAmount'", TextView.class);
    target.ltvProductStatistics = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_salesdetailreport, "field 'ltvProductStatistics'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesDetailReportYearFragment target = this.target;
    // A second unbind throws because the first one already dropped the target.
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

    // Removing the listener keeps the detached view from calling back into the fragment after
    // unbind.
    chooseDataView.setOnClickListener(null);
    chooseDataView = null;
  }
}
