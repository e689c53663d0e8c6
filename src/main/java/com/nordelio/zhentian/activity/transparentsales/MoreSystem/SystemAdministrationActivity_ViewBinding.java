/*
 * Butter Knife binding for SystemAdministrationActivity that fills its back icon, title and two
 * action TextViews from the content view. It also routes clicks on the switch and add views to the
 * activity's onViewClicked(View). The two clickable views are kept in fields so unbind can detach
 * their listeners. unbind then clears every bound field and the target, and it may run only once.
 * Each lookup is required, so a layout without one of the ids, or with a view of the wrong type,
 * fails in the constructor rather than later on first use.
 */
package com.nordelio.zhentian.activity.transparentsales.MoreSystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SystemAdministrationActivity_ViewBinding implements Unbinder {
  private SystemAdministrationActivity target;

  /**
   * Held only so unbind can remove the click listener; the add view below is kept for the same
   * reason.
   */
  private View switchView;

  private View addSystemView;

  @UiThread
  public SystemAdministrationActivity_ViewBinding(final SystemAdministrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.imvActionbarLeftBack = Utils.findRequiredViewAsType(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    // Fetched as a plain View first, because the listener is set on it and the cast is needed only
    // for the field; the description names both uses in any exception.
    view = Utils.findRequiredView(source, R.id.tv_switch_SystemAdministration, "field 'tvSwitchSystemAdministration' and method 'onViewClicked'");
    target.tvSwitchSystemAdministration = Utils.castView(view, R.id.tv_switch_SystemAdministration, "field 'tvSwitchSystemAdministration'", TextView.class);
    switchView = view;
    // Butter Knife's debouncing listener ignores clicks that come in quick succession, so a double
    // tap on switch does not launch SystemChoiceActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, which onViewClicked switches on by id to tell switch from add.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_system_systemadministration, "field 'tvAddSystemSystemadministration' and method 'onViewClicked'");
    target.tvAddSystemSystemadministration = Utils.castView(view, R.id.tv_add_system_systemadministration, "field 'tvAddSystemSystemadministration'", TextView.class);
    addSystemView = view;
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
    SystemAdministrationActivity target = this.target;
    // Calling unbind twice throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvSwitchSystemAdministration = null;
    target.tvAddSystemSystemadministration = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    switchView.setOnClickListener(null);
    switchView = null;
    addSystemView.setOnClickListener(null);
    addSystemView = null;
  }
}
