/*
 * Wires the views of the settlement detail record screen into SettlementDetailRecordActivity's
 * fields. Clicks on the back icon and on the date chooser are sent to onViewClicked. The
 * constructor finds each view by id in the given root and throws if one is missing or of another
 * type. unbind nulls the fields, removes both listeners, and throws if it is called a second time.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class SettlementDetailRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what makes a repeated unbind fail.
   */
  private SettlementDetailRecordActivity target;

  /**
   * Kept so unbind can remove the listeners after the target fields have been nulled.
   */
  private View backView;

  private View chooseDateView;

  @UiThread
  public SettlementDetailRecordActivity_ViewBinding(final SettlementDetailRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    backView = view;
    // Debounced, so a tap that arrives before the previous click has been handled is ignored, and
    // finishing or opening the picker runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvDataSales = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_salesdetailreport, "field 'tvDataSales'", TextView.class);
    // The date chooser is both a bound field and a click source, so it is found once, then cast
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_choose_data_salesdetailreport, "field 'tvChooseDataSalesdetailreport' and method 'onViewClicked'");
    target.tvChooseDataSalesdetailreport = Utils.castView(view, R.id.tv_choose_data_salesdetailreport, "field 'tvChooseDataSalesdetailreport'", TextView.class);
    chooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_salesdetailreport, "field 'tvTotalAmount'", TextView.class);
    // tvSystemName is bound to the tv_cargo_base id; the binding follows the id, not the field
    // name.
    target.tvSystemName = Utils.findRequiredViewAsType(source, R.id.tv_cargo_base, "field 'tvSystemName'", TextView.class);
    target.tvSystemName1 = Utils.findRequiredViewAsType(source, R.id.tv_system_name1, "field 'tvSystemName1'", TextView.class);
    target.tvbase = Utils.findRequiredViewAsType(source, R.id.tv_sales_variety_salesdetailreport_s, "field 'tvbase'", TextView.class);
    target.tvSalesVolum = Utils.findRequiredViewAsType(source, R.id.tv_sales_volumes_salesdetailreport_s, "field 'tvSalesVolum'", TextView.class);
    target.tvSalesnumber = Utils.findRequiredViewAsType(source, R.id.tv_sales_weight_number_salesdetailreport_s, "field 'tvSalesnumber'", TextView.class);
    target.tvStocweight = Utils.findRequiredViewAsType(source, R.id.tv_stock_number_salesdetailreport_s, "field 'tvStocweight'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pcv_statistical_chart_salesdetailreport, "field 'mChart'", PieChart.class);
    target.tvDataSalesAmount = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_amount_salesdetailreport, "field 'tvDataSalesAmount'", TextView.class);
    // Only the back icon and the date chooser get listeners. The chart and the list are just
    // stored for the activity to fill.
    target.ltvProductStatistics = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_salesdetailreport_s, "field 'ltvProductStatistics'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementDetailRecordActivity target = this.target;
    // A second call finds the target already null and throws rather than clearing views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvDataSales = null;
    target.tvChooseDataSalesdetailreport = null;
    target.tvTotalAmount = null;
    target.tvSystemName = null;
    target.tvSystemName1 = null;
    target.tvbase = null;
    target.tvSalesVolum = null;
    target.tvSalesnumber = null;
    target.tvStocweight = null;
    target.mChart = null;
    target.tvDataSalesAmount = null;
    target.ltvProductStatistics = null;

    // The saved views are used because target's fields are already null. Removing the listeners
    // drops the views' reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    chooseDateView.setOnClickListener(null);
    chooseDateView = null;
  }
}
