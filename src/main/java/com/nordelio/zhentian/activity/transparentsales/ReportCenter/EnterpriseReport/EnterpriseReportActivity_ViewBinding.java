/*
 * Binds EnterpriseReportActivity's views for ButterKnife. The constructor looks up each id in the
 * given root view, casts it into the matching activity field, and routes clicks on the three tab
 * labels and the back icon to onViewClicked. unbind reverses this by clearing the fields and click
 * listeners. unbind may be called at most once per binding.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class EnterpriseReportActivity_ViewBinding implements Unbinder {
  private EnterpriseReportActivity target;

  /**
   * The clickable views are kept here, apart from the activity fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View everydayView;

  private View monthlyView;

  private View yearView;

  private View backView;

  @UiThread
  public EnterpriseReportActivity_ViewBinding(final EnterpriseReportActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error ButterKnife raises when the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_everyday_enterprisereport, "field 'tvEveryday' and method 'onViewClicked'");
    // castView fails if the view found is not a TextView.
    target.tvEveryday = Utils.castView(view, R.id.tv_everyday_enterprisereport, "field 'tvEveryday'", TextView.class);
    everydayView = view;
    // Every click listener forwards the clicked view itself, so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthly_enterprisereport, "field 'tvMonthly' and method 'onViewClicked'");
    target.tvMonthly = Utils.castView(view, R.id.tv_monthly_enterprisereport, "field 'tvMonthly'", TextView.class);
    monthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_enterprisereport, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year_enterprisereport, "field 'tvYear'", TextView.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pager and title take no clicks, so each is looked up and cast in one step and no view is
    // kept for it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_enterprisereport, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseReportActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEveryday = null;
    target.tvMonthly = null;
    target.tvYear = null;
    target.viewPager = null;
    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;

    // Listeners are removed before the references are dropped. The views then no longer hold the
    // anonymous listeners, each of which keeps a reference to the activity.
    everydayView.setOnClickListener(null);
    everydayView = null;
    monthlyView.setOnClickListener(null);
    monthlyView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
