/*
 * Connects OneYearVegetablePriceQueryActivity's title view, two grids and back-button handler to
 * views found under a source view, and undoes the link on unbind. Each required view is looked up
 * by id and must exist with the expected type, and the back image gets a debounced click listener
 * that calls onViewClicked.
 */
package com.nordelio.zhentian.activity.ayearpriceinquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomGridView;

public class OneYearVegetablePriceQueryActivity_ViewBinding implements Unbinder {
  private OneYearVegetablePriceQueryActivity target;

  private View viewBack;

  @UiThread
  public OneYearVegetablePriceQueryActivity_ViewBinding(final OneYearVegetablePriceQueryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.gvAYearsPricesInquiry = Utils.findRequiredViewAsType(source, R.id.gv_a_years_prices_inquiry, "field 'gvAYearsPricesInquiry'", CustomGridView.class);
    target.gvNotBuyingYearsPricesInquiry = Utils.findRequiredViewAsType(source, R.id.gv_not_buying_years_prices_inquiry, "field 'gvNotBuyingYearsPricesInquiry'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneYearVegetablePriceQueryActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameTitle = null;
    target.gvAYearsPricesInquiry = null;
    target.gvNotBuyingYearsPricesInquiry = null;

    // Removing the listener drops the link from the back view to the activity captured by the
    // click handler.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
