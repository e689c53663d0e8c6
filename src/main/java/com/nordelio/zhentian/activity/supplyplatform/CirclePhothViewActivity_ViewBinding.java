/*
 * Wires the header title, the back button, the right header button and the view pager of the
 * activity from a source view, and sends clicks on both buttons to the activity's single onClick
 * through debouncing listeners. unbind reverses this by clearing the activity's fields and
 * detaching both listeners, so it may run only once per binding.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.common.HackyViewPager;

public class CirclePhothViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CirclePhothViewActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field is cleared.
   */
  private View headBackButtonView;

  private View headRightImageButtonView;

  @UiThread
  public CirclePhothViewActivity_ViewBinding(final CirclePhothViewActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    View view;
    // Fails at bind time if the layout lacks this id, and the message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.headBackButton, "field 'headBackButton' and method 'onClick'");
    target.headBackButton = Utils.castView(view, R.id.headBackButton, "field 'headBackButton'", ImageButton.class);
    headBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.HeadRightImageButton, "field 'headRightImageButton' and method 'onClick'");
    // Cast as a plain Button, so a layout view of another type fails here and not later.
    target.headRightImageButton = Utils.castView(view, R.id.HeadRightImageButton, "field 'headRightImageButton'", Button.class);
    headRightImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePhothViewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headBackButton = null;
    target.headRightImageButton = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes that hold the activity as target.
    headBackButtonView.setOnClickListener(null);
    headBackButtonView = null;
    headRightImageButtonView.setOnClickListener(null);
    headRightImageButtonView = null;
  }
}
