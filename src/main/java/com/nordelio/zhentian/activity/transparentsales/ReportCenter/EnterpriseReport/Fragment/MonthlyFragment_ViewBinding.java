/*
 * Connects a MonthlyFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each view by resource id in the given root and assigns it to the matching
 * fragment field. It also wires two of those views to the fragment's onViewClicked. unbind
 * reverses all of this and may run only once per binding; a second call throws.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

//月份选项
public class MonthlyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  private MonthlyFragment target;

  /**
   * Kept apart from the fragment field so unbind can still detach this view's click listener after
   * that field has been nulled.
   */
  private View chooseDataView;
  private View downloadReportView;

  /**
   * Every lookup is required: if the layout lacks one of these ids, the lookup throws with a
   * message naming the field, so the layout and this field list must change together.
   */
  @UiThread
  public MonthlyFragment_ViewBinding(final MonthlyFragment target, View source) {
    this.target = target;

    View view;
    target.tvDataSalesInformationMonthly = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_information_monthly, "field 'tvDataSalesInformationMonthly'", TextView.class);
    // Fetched as a plain View first, so one reference serves both as the typed field and as the
    // holder of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_choose_data_monthly, "field 'tvChooseDataMonthly' and method 'onViewClicked'");
    target.tvChooseDataMonthly = Utils.castView(view, R.id.tv_choose_data_monthly, "field 'tvChooseDataMonthly'", TextView.class);
    chooseDataView = view;
    // The debouncing listener suppresses a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once; the clicked view is passed on so the handler can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotalAmountMonthly = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_monthly, "field 'tvTotalAmountMonthly'", TextView.class);
    target.tvCargoBaseNumberMonthly = Utils.findRequiredViewAsType(source, R.id.tv_cargo_base_number_monthly, "field 'tvCargoBaseNumberMonthly'", TextView.class);
    target.tvCargoBaseMonthly = Utils.findRequiredViewAsType(source, R.id.tv_cargo_base_monthly, "field 'tvCargoBaseMonthly'", TextView.class);
    target.tvSoldNumberMonthly = Utils.findRequiredViewAsType(source, R.id.tv_sold_number_monthly, "field 'tvSoldNumberMonthly'", TextView.class);
    target.tvStockNumberMonthly = Utils.findRequiredViewAsType(source, R.id.tv_stock_number_monthly, "field 'tvStockNumberMonthly'", TextView.class);
    target.tvSalesSingularNumberMonthly = Utils.findRequiredViewAsType(source, R.id.tv_sales_singular_number_monthly, "field 'tvSalesSingularNumberMonthly'", TextView.class);
    target.tvSoldWeigthNumberMonthly = Utils.findRequiredViewAsType(source, R.id.tv_sold_weigth_number_monthly, "field 'tvSoldWeigthNumberMonthly'", TextView.class);
    target.tvStockWeightNumberMonthly = Utils.findRequiredViewAsType(source, R.id.tv_stock_weight_number_monthly, "field 'tvStockWeightNumberMonthly'", TextView.class);
    target.tvDataSalesAmountMonthly = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_amount_monthly, "field 'tvDataSalesAmountMonthly'", TextView.class);
    target.tvAmountPaidMoneyMonthly = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid_money_monthly, "field 'tvAmountPaidMoneyMonthly'", TextView.class);
    target.tvCashMoneyMonthly = Utils.findRequiredViewAsType(source, R.id.tv_cash_money_monthly, "field 'tvCashMoneyMonthly'", TextView.class);
    target.tvCreditAmountMoneyMonthly = Utils.findRequiredViewAsType(source, R.id.tv_credit_amount_money_monthly, "field 'tvCreditAmountMoneyMonthly'", TextView.class);
    target.tvCashMoneynumberMonthly = Utils.findRequiredViewAsType(source, R.id.tv_cash_moneynumber_monthly, "field 'tvCashMoneynumberMonthly'", TextView.class);
    target.tvCreditMoneynumberMonthly = Utils.findRequiredViewAsType(source, R.id.tv_credit_moneynumber_monthly, "field 'tvCreditMoneynumberMonthly'", TextView.class);
    target.tvOnlineMoneynumberMonthly = Utils.findRequiredViewAsType(source, R.id.tv_online_moneynumber_monthly, "field 'tvOnlineMoneynumberMonthly'", TextView.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    target.tvDataProductStatisticsMonthly = Utils.findRequiredViewAsType(source, R.id.tv_data_product_statistics_monthly, "field 'tvDataProductStatisticsMonthly'", TextView.class);
    // The download view goes through the same two-step lookup and shares the single onViewClicked
    // handler with the choose-date view.
    view = Utils.findRequiredView(source, R.id.tv_download_report_monthly, "field 'tvDownloadReportMonthly' and method 'onViewClicked'");
    target.tvDownloadReportMonthly = Utils.castView(view, R.id.tv_download_report_monthly, "field 'tvDownloadReportMonthly'", TextView.class);
    downloadReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These are checked by type as well as id; a view with the right id but another class makes
    // the lookup fail.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.wbv_price_chart_monthly, "field 'mChart'", LineChart.class);
    target.ltvProductStatistics = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_enterprise_report_monthly, "field 'ltvProductStatistics'", CustomListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyFragment target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails at once instead of touching
    // the fragment a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binding no longer references the fragment once unbinding starts.
    this.target = null;

    // Nulling every field drops the fragment's references to views of a layout that is being torn
    // down.
    target.tvDataSalesInformationMonthly = null;
    target.tvChooseDataMonthly = null;
    target.tvTotalAmountMonthly = null;
    target.tvCargoBaseNumberMonthly = null;
    target.tvCargoBaseMonthly = null;
    target.tvSoldNumberMonthly = null;
    target.tvStockNumberMonthly = null;
    target.tvSalesSingularNumberMonthly = null;
    target.tvSoldWeigthNumberMonthly = null;
    target.tvStockWeightNumberMonthly = null;
    target.tvDataSalesAmountMonthly = null;
    target.tvAmountPaidMoneyMonthly = null;
    target.tvCashMoneyMonthly = null;
    target.tvCreditAmountMoneyMonthly = null;
    target.tvCashMoneynumberMonthly = null;
    target.tvCreditMoneynumberMonthly = null;
    target.tvOnlineMoneynumberMonthly = null;
    target.imageView6 = null;
    target.tvDataProductStatisticsMonthly = null;
    target.tvDownloadReportMonthly = null;
    target.mChart = null;
    target.ltvProductStatistics = null;
    target.scrollView = null;

    // Each anonymous listener captures the fragment, so the views would keep it reachable unless
    // the listeners are removed.
    chooseDataView.setOnClickListener(null);
    chooseDataView = null;
    downloadReportView.setOnClickListener(null);
    downloadReportView = null;
  }
}
