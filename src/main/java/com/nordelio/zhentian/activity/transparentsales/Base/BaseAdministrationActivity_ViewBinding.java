/*
 * Connects BaseAdministrationActivity's list and add-row fields to views inside the given source
 * view, and sends clicks on the add row to the activity's onClick. unbind nulls both fields and
 * removes the click listener. The add row is also kept in a field of this class, so unbind can
 * still reach it after the activity's own field is cleared.
 */
package com.nordelio.zhentian.activity.transparentsales.Base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class BaseAdministrationActivity_ViewBinding implements Unbinder {
  private BaseAdministrationActivity target;

  private View rlAddBaseAdministrationView;

  @UiThread
  public BaseAdministrationActivity_ViewBinding(final BaseAdministrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.listBasenameAdministrstion = Utils.findRequiredViewAsType(source, R.id.list_basename_administrstion, "field 'listBasenameAdministrstion'", ListView.class);
    // The view is fetched once and then cast, because the same view serves both the field and the
    // click listener; the text names both in any error.
    view = Utils.findRequiredView(source, R.id.rl_add_base_administration, "field 'rlAddBaseAdministration' and method 'onClick'");
    target.rlAddBaseAdministration = Utils.castView(view, R.id.rl_add_base_administration, "field 'rlAddBaseAdministration'", RelativeLayout.class);
    rlAddBaseAdministrationView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs on
    // the main thread, so a fast double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAdministrationActivity target = this.target;
    // A second unbind throws instead of acting on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listBasenameAdministrstion = null;
    target.rlAddBaseAdministration = null;

    // Removing the listener drops the anonymous class that holds the activity, so the row no
    // longer keeps it reachable.
    rlAddBaseAdministrationView.setOnClickListener(null);
    rlAddBaseAdministrationView = null;
  }
}
