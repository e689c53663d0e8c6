/*
 * Connects the activity's view fields to the inflated layout, wires the back button, and undoes
 * both on unbind. The constructor looks each view up by id, casts it to the field's type, and
 * assigns it directly into the target's package-visible fields. The back button's click reaches
 * onViewClicked through a debouncing listener. unbind clears every field and the listener, and can
 * run only once per binding.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport;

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
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

public class BuyerArrearsStatisticsActivity_ViewBinding implements Unbinder {
  private BuyerArrearsStatisticsActivity target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View leftBackView;

  @UiThread
  public BuyerArrearsStatisticsActivity_ViewBinding(final BuyerArrearsStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and appears in the exception thrown
    // when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    leftBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvSummaryArrearsInformation = Utils.findRequiredViewAsType(source, R.id.tv_summary_arrears_information_buyerarrearsstatistics, "field 'tvSummaryArrearsInformation'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_buyerarrearsstatistics, "field 'tvTotalAmount'", TextView.class);
    target.tvDelinquentCustomersNumber = Utils.findRequiredViewAsType(source, R.id.tv_delinquent_customers_number_buyerarrearsstatistics, "field 'tvDelinquentCustomersNumber'", TextView.class);
    target.tvPerCapitaDebt = Utils.findRequiredViewAsType(source, R.id.tv_per_capita_debt_buyerarrearsstatistics, "field 'tvPerCapitaDebt'", TextView.class);
    target.tvBadDebtTreatment = Utils.findRequiredViewAsType(source, R.id.tv_bad_debt_treatment_buyerarrearsstatistics, "field 'tvBadDebtTreatment'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pcv_statistical_chart_buyerarrearsstatistics, "field 'mChart'", PieChart.class);
    target.tvBuyerArrearsDetails = Utils.findRequiredViewAsType(source, R.id.tv_buyer_arrears_details_buyerarrearsstatistics, "field 'tvBuyerArrearsDetails'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.ltv_product_statistics_buyerarrearsstatistics, "field 'recyclerview'", MyRecyclerViews.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerArrearsStatisticsActivity target = this.target;
    // A second unbind fails here, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvSummaryArrearsInformation = null;
    target.tvTotalAmount = null;
    target.tvDelinquentCustomersNumber = null;
    target.tvPerCapitaDebt = null;
    target.tvBadDebtTreatment = null;
    target.mChart = null;
    target.tvBuyerArrearsDetails = null;
    target.recyclerview = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the activity.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
