/*
 * Binds the activity's fields to views and forwards clicks to it. The constructor looks up each id
 * in the source view, casts it and stores it in the activity field. Seven clickable views also get
 * a listener that calls onViewClicked, and are kept here so unbind can detach those listeners.
 * unbind nulls the activity fields and removes the listeners; it works once, and a second call
 * throws.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BaseSalesListReport;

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

public class BaseSalesListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind also uses this as its "already cleared" check.
   */
  private BaseSalesListActivity target;

  /**
   * These references exist only so that unbind can remove the click listeners.
   */
  private View viewBack;
  private View viewEveryday;
  private View viewMonthly;
  private View viewYear;
  private View viewChangeBase;
  private View viewChooseData;
  private View viewDownloadReport;

  @UiThread
  public BaseSalesListActivity_ViewBinding(final BaseSalesListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source. The string names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    // castView checks that the view is an ImageView and reports the field if it is not.
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // then forwards to the shared onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling use findRequiredViewAsType, which looks up and casts in one
    // step.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_everyday_settlementdetailrecord, "field 'tvEveryday' and method 'onViewClicked'");
    target.tvEveryday = Utils.castView(view, R.id.tv_everyday_settlementdetailrecord, "field 'tvEveryday'", TextView.class);
    viewEveryday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthly_settlementdetailrecord, "field 'tvMonthly' and method 'onViewClicked'");
    target.tvMonthly = Utils.castView(view, R.id.tv_monthly_settlementdetailrecord, "field 'tvMonthly'", TextView.class);
    viewMonthly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_settlementdetailrecord, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year_settlementdetailrecord, "field 'tvYear'", TextView.class);
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBasename = Utils.findRequiredViewAsType(source, R.id.product_name_productsalesdetail, "field 'tvBasename'", TextView.class);
    // One view serves as both the tvChangebase field and a click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_change_product_productsalesdetail, "field 'tvChangebase' and method 'onViewClicked'");
    target.tvChangebase = Utils.castView(view, R.id.tv_change_product_productsalesdetail, "field 'tvChangebase'", TextView.class);
    viewChangeBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDataSalesReceivingdetailreport = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_receivingdetailreport, "field 'tvDataSalesReceivingdetailreport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_data_receivingdetailreport, "field 'tvChooseData' and method 'onViewClicked'");
    target.tvChooseData = Utils.castView(view, R.id.tv_choose_data_receivingdetailreport, "field 'tvChooseData'", TextView.class);
    viewChooseData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_receivingdetailreport, "field 'tvTotalAmount'", TextView.class);
    target.tvSystemTypeName = Utils.findRequiredViewAsType(source, R.id.tv_product_average_price_productsalesdetail, "field 'tvSystemTypeName'", TextView.class);
    target.tvCargoBase = Utils.findRequiredViewAsType(source, R.id.tv_cargo_base_receivingdetailreport, "field 'tvCargoBase'", TextView.class);
    target.tvReceiving = Utils.findRequiredViewAsType(source, R.id.tv_receiving_variety_receivingdetailreport, "field 'tvReceiving'", TextView.class);
    target.tvReceiptNumber = Utils.findRequiredViewAsType(source, R.id.tv_receipt_number_receivingdetailreport, "field 'tvReceiptNumber'", TextView.class);
    target.tvReceiptWeight = Utils.findRequiredViewAsType(source, R.id.tv_receipt_weight_number_receivingdetailreport, "field 'tvReceiptWeight'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pcv_statistical_chart_receivingdetailreport, "field 'mChart'", PieChart.class);
    target.tvDataSalesAmountReceivingdetailreport = Utils.findRequiredViewAsType(source, R.id.tv_data_sales_amount_receivingdetailreport, "field 'tvDataSalesAmountReceivingdetailreport'", TextView.class);
    // This view gets a listener like the others; what a click does depends only on onViewClicked's
    // switch.
    view = Utils.findRequiredView(source, R.id.tv_download_report_buyer_sales_detail, "field 'tvDownloadReport' and method 'onViewClicked'");
    target.tvDownloadReport = Utils.castView(view, R.id.tv_download_report_buyer_sales_detail, "field 'tvDownloadReport'", TextView.class);
    viewDownloadReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list view is looked up last; the activity sets its adapter in onCreate after binding.
    target.ltv = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_receivingdetailreport, "field 'ltv'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, because the field is nulled before the activity's fields are cleared.
    BaseSalesListActivity target = this.target;
    // A second unbind, or one after a failed construction, stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object lives on.
    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.tvEveryday = null;
    target.tvMonthly = null;
    target.tvYear = null;
    target.tvBasename = null;
    target.tvChangebase = null;
    target.tvDataSalesReceivingdetailreport = null;
    target.tvChooseData = null;
    target.tvTotalAmount = null;
    target.tvSystemTypeName = null;
    target.tvCargoBase = null;
    target.tvReceiving = null;
    target.tvReceiptNumber = null;
    target.tvReceiptWeight = null;
    target.mChart = null;
    target.tvDataSalesAmountReceivingdetailreport = null;
    target.tvDownloadReport = null;
    target.ltv = null;

    // The listeners hold the activity, so they are removed from each kept view before the
    // reference is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEveryday.setOnClickListener(null);
    viewEveryday = null;
    viewMonthly.setOnClickListener(null);
    viewMonthly = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewChangeBase.setOnClickListener(null);
    viewChangeBase = null;
    viewChooseData.setOnClickListener(null);
    viewChooseData = null;
    viewDownloadReport.setOnClickListener(null);
    viewDownloadReport = null;
  }
}
