/*
 * Connects SalesDetailReportActivity to its layout. The constructor looks up each annotated view
 * in the given root, stores it in the activity's field and, for the back arrow and the three tab
 * labels, installs a debounced click listener that calls the activity's onViewClicked. Those four
 * views are also kept here so that unbind can detach their listeners after clearing the activity's
 * fields. unbind may run only once per binding.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport;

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

public class SalesDetailReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private SalesDetailReportActivity target;

  /**
   * The clickable views are held here in addition to the activity's fields so their listeners can
   * still be removed after those fields are set to null.
   */
  private View viewImvActionbarLeftBack;

  private View viewTvEveryday;

  private View viewTvMonthly;

  private View viewTvYear;

  @UiThread
  public SalesDetailReportActivity_ViewBinding(final SalesDetailReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description text is
    // what that error names; the view is then cast and stored before its listener is attached.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    viewImvActionbarLeftBack = view;
    // The debouncing listener drops rapid repeat taps and forwards the clicked view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are fetched and cast in one call.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_everyday_receiviingdetailreport, "field 'tvEveryday' and method 'onViewClicked'");
    target.tvEveryday = Utils.castView(view, R.id.tv_everyday_receiviingdetailreport, "field 'tvEveryday'", TextView.class);
    viewTvEveryday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthly_receiviingdetailreport, "field 'tvMonthly' and method 'onViewClicked'");
    target.tvMonthly = Utils.castView(view, R.id.tv_monthly_receiviingdetailreport, "field 'tvMonthly'", TextView.class);
    viewTvMonthly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_receiviingdetailreport, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year_receiviingdetailreport, "field 'tvYear'", TextView.class);
    viewTvYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_salesdetailreport, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesDetailReportActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.tvEveryday = null;
    target.tvMonthly = null;
    target.tvYear = null;
    target.viewPager = null;

    // Each stored view has its click listener removed, so a later tap cannot reach the released
    // activity.
    viewImvActionbarLeftBack.setOnClickListener(null);
    viewImvActionbarLeftBack = null;
    viewTvEveryday.setOnClickListener(null);
    viewTvEveryday = null;
    viewTvMonthly.setOnClickListener(null);
    viewTvMonthly = null;
    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
  }
}
