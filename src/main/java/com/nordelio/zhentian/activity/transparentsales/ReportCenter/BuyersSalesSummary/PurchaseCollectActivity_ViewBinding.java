/*
 * Connects PurchaseCollectActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each required view in the source view and assigns it to the target's field.
 * It also gives the back arrow and the three period tabs a DebouncingOnClickListener that calls
 * onViewClicked. unbind reverses all of this and can run only once.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyersSalesSummary;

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

public class PurchaseCollectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private PurchaseCollectActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297701;

  private View view2131297856;

  private View view2131298322;

  private View view2131296828;

  @UiThread
  public PurchaseCollectActivity_ViewBinding(final PurchaseCollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent from the layout,
    // so a layout that drops one of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    view2131296828 = view;
    // DebouncingOnClickListener ignores a click that arrives right after an accepted one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_everyday_purchase_collect, "field 'tvEveryday' and method 'onViewClicked'");
    target.tvEveryday = Utils.castView(view, R.id.tv_everyday_purchase_collect, "field 'tvEveryday'", TextView.class);
    view2131297701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthly_purchase_collect, "field 'tvMonthly' and method 'onViewClicked'");
    target.tvMonthly = Utils.castView(view, R.id.tv_monthly_purchase_collect, "field 'tvMonthly'", TextView.class);
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_purchase_collect, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year_purchase_collect, "field 'tvYear'", TextView.class);
    view2131298322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list element in the layout must be a MyRecyclerViews, or the cast fails here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_puchase_collect_report, "field 'recyclerview'", MyRecyclerViews.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCollectActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops the activity's references to its views.
    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.tvEveryday = null;
    target.tvMonthly = null;
    target.tvYear = null;
    target.recyclerview = null;

    // Each listener is removed before its saved view is dropped, so the views no longer call back
    // into the activity.
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
    view2131298322.setOnClickListener(null);
    view2131298322 = null;
  }
}
