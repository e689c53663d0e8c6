/*
 * Connects AyearPriceInquiryActivity's annotated fields and back-button handler to views found
 * under a source view, and undoes the link on unbind. The constructor looks up each required view
 * by id, failing if one is missing or has the wrong type, and attaches a debounced click listener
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
import com.nordelio.zhentian.myview.CustomListView;

public class AyearPriceInquiryActivity_ViewBinding implements Unbinder {
  private AyearPriceInquiryActivity target;

  private View viewBack;

  @UiThread
  public AyearPriceInquiryActivity_ViewBinding(final AyearPriceInquiryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.ltvAYearsPricesInquiry = Utils.findRequiredViewAsType(source, R.id.ltv_a_years_prices_inquiry, "field 'ltvAYearsPricesInquiry'", CustomListView.class);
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
    AyearPriceInquiryActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameTitle = null;
    target.ltvAYearsPricesInquiry = null;

    // Removing the listener drops the link from the back view to the activity that the listener
    // captured.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
