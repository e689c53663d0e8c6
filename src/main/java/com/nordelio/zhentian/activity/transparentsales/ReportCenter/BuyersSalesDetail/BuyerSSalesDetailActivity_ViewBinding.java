/*
 * Attaches BuyerSSalesDetailActivity's views and click handling, and detaches them on unbind. Four
 * views, the back arrow and the everyday, monthly and yearly labels, get a
 * DebouncingOnClickListener that forwards the tapped view to target.onViewClicked, so one handler
 * serves all four. The title, the right label and the recycler view are only assigned. The
 * clickable views are also kept in fields so unbind can remove their listeners after nulling the
 * activity's fields.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

public class BuyerSSalesDetailActivity_ViewBinding implements Unbinder {
  private BuyerSSalesDetailActivity target;

  /**
   * Held only so unbind can clear this view's listener after the activity's own field is nulled.
   */
  private View viewLeftBack;

  private View viewEveryday;

  private View viewMonthly;

  private View viewYear;

  @UiThread
  public BuyerSSalesDetailActivity_ViewBinding(final BuyerSSalesDetailActivity target,
                                               View source) {
    this.target = target;

    View view;
    // The untyped lookup is used first because the raw View is needed for the listener; castView
    // then checks the type separately.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    viewLeftBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after the
    // current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_everyday_productsalesreport, "field 'tvEveryday' and method 'onViewClicked'");
    target.tvEveryday = Utils.castView(view, R.id.tv_everyday_productsalesreport, "field 'tvEveryday'", TextView.class);
    viewEveryday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthly_productsalesreport, "field 'tvMonthly' and method 'onViewClicked'");
    target.tvMonthly = Utils.castView(view, R.id.tv_monthly_productsalesreport, "field 'tvMonthly'", TextView.class);
    viewMonthly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_productsalesreport, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year_productsalesreport, "field 'tvYear'", TextView.class);
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener; if the id is missing from the activity layout, this throws with
    // the field name.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_puchase_collect_report, "field 'recyclerview'", MyRecyclerViews.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerSSalesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.tvEveryday = null;
    target.tvMonthly = null;
    target.tvYear = null;
    target.recyclerview = null;

    // Listeners are removed so these views stop holding the activity through the anonymous
    // listeners that capture target.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewEveryday.setOnClickListener(null);
    viewEveryday = null;
    viewMonthly.setOnClickListener(null);
    viewMonthly = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
  }
}
