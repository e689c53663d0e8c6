/*
 * Connects SelectionSystemActivity's annotated fields to views in the inflated layout and wires
 * the back arrow to onViewClicked. The constructor fills every field from the source view. unbind
 * reverses this once, clearing the fields and the click listener.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SelectionSystemActivity_ViewBinding implements Unbinder {
  private SelectionSystemActivity target;

  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View backButtonView;

  @UiThread
  public SelectionSystemActivity_ViewBinding(final SelectionSystemActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the layout lacks the id; the
    // description string is used for that message.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    backButtonView = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tv_title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ltvSystem = Utils.findRequiredViewAsType(source, R.id.ltv_system, "field 'ltvSystem'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionSystemActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tv_title = null;
    target.tvRight = null;
    target.ltvSystem = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
