/*
 * Connects the report activity's fields and click handler to views in its layout, and undoes that
 * in unbind. The constructor looks up each required view by id, stores the four clickable views,
 * and routes their clicks to onViewClicked through debouncing listeners. unbind nulls the fields,
 * detaches the listeners and clears target, so it works once and a second call throws.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class ReceiviingDetailReportActivity_ViewBinding implements Unbinder {
  private ReceiviingDetailReportActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners. The title and the
   * pager get no listener and are not kept.
   */
  private View everydayView;

  private View monthlyView;

  private View yearView;

  private View backView;

  @UiThread
  public ReceiviingDetailReportActivity_ViewBinding(final ReceiviingDetailReportActivity target,
      View source) {
    this.target = target;

    // view is reused for each lookup that needs both a typed field and a click listener.
    View view;
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    // The description string appears in the error ButterKnife raises when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_everyday_receiviingdetailreport, "field 'tvEveryday' and method 'onViewClicked'");
    target.tvEveryday = Utils.castView(view, R.id.tv_everyday_receiviingdetailreport, "field 'tvEveryday'", TextView.class);
    everydayView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthly_receiviingdetailreport, "field 'tvMonthly' and method 'onViewClicked'");
    target.tvMonthly = Utils.castView(view, R.id.tv_monthly_receiviingdetailreport, "field 'tvMonthly'", TextView.class);
    monthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_receiviingdetailreport, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year_receiviingdetailreport, "field 'tvYear'", TextView.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_receiviingdetailreport, "field 'viewPager'", ViewPager.class);
    // The back image has no field in the activity. It is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiviingDetailReportActivity target = this.target;
    // target is nulled next, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameTitle = null;
    target.tvEveryday = null;
    target.tvMonthly = null;
    target.tvYear = null;
    target.viewPager = null;

    // Each listener is removed so that the views no longer reach the activity through the
    // anonymous classes.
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
