/*
 * Binds DailyVegetablePrice's four annotated fields to views under a root view and routes
 * back-image clicks to the activity's no-argument onViewClicked. The constructor uses
 * ButterKnife's required lookups, which throw when a view is absent or mistyped. unbind clears
 * target, then nulls each field and the listener, and a second call throws.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class DailyVegetablePrice_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind treats null as bindings already cleared.
   */
  private DailyVegetablePrice target;

  /**
   * Held only so unbind can remove the listener from the back image.
   */
  private View viewLeftBack;

  @UiThread
  public DailyVegetablePrice_ViewBinding(final DailyVegetablePrice target, View source) {
    this.target = target;

    View view;
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ltvAlreadyBoughtMarket = Utils.findRequiredViewAsType(source, R.id.ltv_already_bought_market, "field 'ltvAlreadyBoughtMarket'", CustomListView.class);
    target.ltvNotBuyingTheMarket = Utils.findRequiredViewAsType(source, R.id.ltv_not_buying_the_market, "field 'ltvNotBuyingTheMarket'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not forwarded because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyVegetablePrice target = this.target;
    // Nulling target before the fields makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameTitle = null;
    target.tvRight = null;
    target.ltvAlreadyBoughtMarket = null;
    target.ltvNotBuyingTheMarket = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
  }
}
