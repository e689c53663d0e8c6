/*
 * ButterKnife binding for ReportCenterActivity. The constructor looks up sixteen views by id in
 * the source view and casts each to the type of the matching activity field. It stores each view
 * on the activity and in a private field of its own, then attaches a DebouncingOnClickListener
 * that forwards the click to target.onViewClicked. unbind reverses this: it drops the target
 * reference, nulls the sixteen activity fields, and detaches and clears each listener. The binding
 * can be used only once, because a second unbind finds target null and throws
 * IllegalStateException.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

/**
 * ButterKnife.bind finds this class by its name suffix, constructs it with the activity and its
 * decor view, and returns it as the Unbinder.
 */
public class ReportCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private ReportCenterActivity target;

  /**
   * Private references to each clickable view, one per bound id and sixteen in all. They are kept
   * apart from the activity fields so that unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View imvActionbarLeftBackView;
  private View tvNameTitleView;
  private View linRealTimeSalesDynamicsView;
  private View tvEnterpriseOperationView;
  private View tvProductSalesStatisticsView;
  private View tvProductSalesDetaiksView;
  private View tvBuyerSalesStatisticsView;
  private View tvBuyerSalesDetailsView;
  private View tvStatistcsOfPurchaserCerditView;
  private View tvBaseSalesStaisticsView;
  private View tvBaseSalesListView;
  private View tvSalesDetailRecordInquiryView;
  private View tvShippingDetailRecordInquiryView;
  private View tvSettlementDetailRecordInquiryView;
  private View tvMultiSystemReportCenterView;
  private View tvProductPriceTrendChartView;

  /**
   * View lookups and listener setup touch the view hierarchy, so this must run on the main thread,
   * as Activity.onCreate does.
   */
  @UiThread
  public ReportCenterActivity_ViewBinding(ReportCenterActivity target, View source) {
    this.target = target;

    // One local is reused for all sixteen lookups. Each block reads it, casts it, stores it and
    // attaches a listener before the next lookup overwrites it.
    View view;
    // findRequiredView throws an exception that names this field and method when the id is missing
    // from the layout. A renamed or deleted view therefore surfaces at bind time rather than as a
    // later NullPointerException.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView, so a change of widget type in the
    // layout is caught at bind time.
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    imvActionbarLeftBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click it
    // disables itself until a runnable posted to the view runs, so a second tap on this or any
    // other bound view before then is ignored. For example, quickly double-tapping a report row
    // starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    // The title gets a listener too, because its id is in the activity's @OnClick list.
    view = Utils.findRequiredView(source, R.id.tv_name_title, "field 'tvNameTitle' and method 'onViewClicked'");
    target.tvNameTitle = Utils.castView(view, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    tvNameTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to LinearLayout to match the activity's field type; every other clickable row here is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.lin_real_time_sales_dynamics, "field 'linRealTimeSalesDynamics' and method 'onViewClicked'");
    target.linRealTimeSalesDynamics = Utils.castView(view, R.id.lin_real_time_sales_dynamics, "field 'linRealTimeSalesDynamics'", LinearLayout.class);
    linRealTimeSalesDynamicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining rows repeat the same steps: find, cast to TextView, keep a private reference,
    // and forward clicks.
    view = Utils.findRequiredView(source, R.id.tv_enterprise_operation, "field 'tvEnterpriseOperation' and method 'onViewClicked'");
    target.tvEnterpriseOperation = Utils.castView(view, R.id.tv_enterprise_operation, "field 'tvEnterpriseOperation'", TextView.class);
    tvEnterpriseOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_sales_statistics, "field 'tvProductSalesStatistics' and method 'onViewClicked'");
    target.tvProductSalesStatistics = Utils.castView(view, R.id.tv_product_sales_statistics, "field 'tvProductSalesStatistics'", TextView.class);
    tvProductSalesStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_sales_detaiks, "field 'tvProductSalesDetaiks' and method 'onViewClicked'");
    target.tvProductSalesDetaiks = Utils.castView(view, R.id.tv_product_sales_detaiks, "field 'tvProductSalesDetaiks'", TextView.class);
    tvProductSalesDetaiksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyer_sales_statistics, "field 'tvBuyerSalesStatistics' and method 'onViewClicked'");
    target.tvBuyerSalesStatistics = Utils.castView(view, R.id.tv_buyer_sales_statistics, "field 'tvBuyerSalesStatistics'", TextView.class);
    tvBuyerSalesStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyer_sales_details, "field 'tvBuyerSalesDetails' and method 'onViewClicked'");
    target.tvBuyerSalesDetails = Utils.castView(view, R.id.tv_buyer_sales_details, "field 'tvBuyerSalesDetails'", TextView.class);
    tvBuyerSalesDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The binding is the same for this row even though its click case in the activity opens the
    // screen through a static start helper.
    view = Utils.findRequiredView(source, R.id.tv_statistcs_of_purchaser_cerdit, "field 'tvStatistcsOfPurchaserCerdit' and method 'onViewClicked'");
    target.tvStatistcsOfPurchaserCerdit = Utils.castView(view, R.id.tv_statistcs_of_purchaser_cerdit, "field 'tvStatistcsOfPurchaserCerdit'", TextView.class);
    tvStatistcsOfPurchaserCerditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onCreate rewrites the text of this row and the next one. That works only because this
    // constructor has already assigned both fields by the time ButterKnife.bind returns.
    view = Utils.findRequiredView(source, R.id.tv_base_sales_staistics, "field 'tvBaseSalesStaistics' and method 'onViewClicked'");
    target.tvBaseSalesStaistics = Utils.castView(view, R.id.tv_base_sales_staistics, "field 'tvBaseSalesStaistics'", TextView.class);
    tvBaseSalesStaisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_sales_list, "field 'tvBaseSalesList' and method 'onViewClicked'");
    target.tvBaseSalesList = Utils.castView(view, R.id.tv_base_sales_list, "field 'tvBaseSalesList'", TextView.class);
    tvBaseSalesListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_detail_record_inquiry, "field 'tvSalesDetailRecordInquiry' and method 'onViewClicked'");
    target.tvSalesDetailRecordInquiry = Utils.castView(view, R.id.tv_sales_detail_record_inquiry, "field 'tvSalesDetailRecordInquiry'", TextView.class);
    tvSalesDetailRecordInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shipping_detail_record_inquiry, "field 'tvShippingDetailRecordInquiry' and method 'onViewClicked'");
    target.tvShippingDetailRecordInquiry = Utils.castView(view, R.id.tv_shipping_detail_record_inquiry, "field 'tvShippingDetailRecordInquiry'", TextView.class);
    tvShippingDetailRecordInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern; in the activity this row opens SettlementDetailRecordActivity.
    view = Utils.findRequiredView(source, R.id.tv_settlement_detail_record_inquiry, "field 'tvSettlementDetailRecordInquiry' and method 'onViewClicked'");
    target.tvSettlementDetailRecordInquiry = Utils.castView(view, R.id.tv_settlement_detail_record_inquiry, "field 'tvSettlementDetailRecordInquiry'", TextView.class);
    tvSettlementDetailRecordInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multi_system_report_center, "field 'tvMultiSystemReportCenter' and method 'onViewClicked'");
    target.tvMultiSystemReportCenter = Utils.castView(view, R.id.tv_multi_system_report_center, "field 'tvMultiSystemReportCenter'", TextView.class);
    tvMultiSystemReportCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup, and with it all sixteen ids from the @OnClick list have a listener.
    // Adding an id to that list needs a matching block here.
    view = Utils.findRequiredView(source, R.id.tv_product_price_trend_chart, "field 'tvProductPriceTrendChart' and method 'onViewClicked'");
    target.tvProductPriceTrendChart = Utils.castView(view, R.id.tv_product_price_trend_chart, "field 'tvProductPriceTrendChart'", TextView.class);
    tvProductPriceTrendChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass overriding unbind must call this method so that these references are released as
   * well.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity's fields are still
    // reachable through the local.
    ReportCenterActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected. Any later use of them in the
    // activity then fails with a NullPointerException instead of touching views from a released
    // hierarchy.
    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.linRealTimeSalesDynamics = null;
    target.tvEnterpriseOperation = null;
    target.tvProductSalesStatistics = null;
    target.tvProductSalesDetaiks = null;
    target.tvBuyerSalesStatistics = null;
    target.tvBuyerSalesDetails = null;
    target.tvStatistcsOfPurchaserCerdit = null;
    target.tvBaseSalesStaistics = null;
    target.tvBaseSalesList = null;
    target.tvSalesDetailRecordInquiry = null;
    target.tvShippingDetailRecordInquiry = null;
    target.tvSettlementDetailRecordInquiry = null;
    target.tvMultiSystemReportCenter = null;
    target.tvProductPriceTrendChart = null;

    // Listeners are detached before the references are dropped. Each anonymous listener captured
    // the constructor's target parameter, so leaving it set would keep the activity reachable from
    // its views even though this.target is already null.
    imvActionbarLeftBackView.setOnClickListener(null);
    imvActionbarLeftBackView = null;
    tvNameTitleView.setOnClickListener(null);
    tvNameTitleView = null;
    linRealTimeSalesDynamicsView.setOnClickListener(null);
    linRealTimeSalesDynamicsView = null;
    tvEnterpriseOperationView.setOnClickListener(null);
    tvEnterpriseOperationView = null;
    tvProductSalesStatisticsView.setOnClickListener(null);
    tvProductSalesStatisticsView = null;
    tvProductSalesDetaiksView.setOnClickListener(null);
    tvProductSalesDetaiksView = null;
    tvBuyerSalesStatisticsView.setOnClickListener(null);
    tvBuyerSalesStatisticsView = null;
    tvBuyerSalesDetailsView.setOnClickListener(null);
    tvBuyerSalesDetailsView = null;
    tvStatistcsOfPurchaserCerditView.setOnClickListener(null);
    tvStatistcsOfPurchaserCerditView = null;
    tvBaseSalesStaisticsView.setOnClickListener(null);
    tvBaseSalesStaisticsView = null;
    tvBaseSalesListView.setOnClickListener(null);
    tvBaseSalesListView = null;
    tvSalesDetailRecordInquiryView.setOnClickListener(null);
    tvSalesDetailRecordInquiryView = null;
    tvShippingDetailRecordInquiryView.setOnClickListener(null);
    tvShippingDetailRecordInquiryView = null;
    tvSettlementDetailRecordInquiryView.setOnClickListener(null);
    tvSettlementDetailRecordInquiryView = null;
    tvMultiSystemReportCenterView.setOnClickListener(null);
    tvMultiSystemReportCenterView = null;
    // Last of the sixteen pairs; after this the binding holds no view or activity reference.
    tvProductPriceTrendChartView.setOnClickListener(null);
    tvProductPriceTrendChartView = null;
  }
}
