/*
 * Butter Knife binding for SystemChoiceActivity that fills its back icon, title and list fields
 * from the content view. It wires a click on the back icon to the activity's no-argument
 * onViewClicked. unbind clears the fields, detaches the back icon's listener and may run only
 * once.
 */
package com.nordelio.zhentian.activity.transparentsales.MoreSystem;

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

public class SystemChoiceActivity_ViewBinding implements Unbinder {
  private SystemChoiceActivity target;

  private View backView;

  @UiThread
  public SystemChoiceActivity_ViewBinding(final SystemChoiceActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is taken as a plain View so the listener can be set on it; it is cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.ltvSystemlistYstemChoice = Utils.findRequiredViewAsType(source, R.id.ltv_systemlist_ystem_choice, "field 'ltvSystemlistYstemChoice'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemChoiceActivity target = this.target;
    // A repeated unbind throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.ltvSystemlistYstemChoice = null;

    // Detaching the listener lets the back view stop holding the activity through the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
