/*
 * Connects MarketListManagerActivity's list field to a view inside the source view and sends
 * clicks on the add row to the activity's onClick. The add row has no field in the activity, so
 * the view is only found, given a listener and kept here for unbind. unbind nulls the list field,
 * removes the listener and forgets the row.
 */
package com.nordelio.zhentian.activity.transparentsales.Base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class MarketListManagerActivity_ViewBinding implements Unbinder {
  private MarketListManagerActivity target;

  private View rlAddBaseAdministrationView;

  @UiThread
  public MarketListManagerActivity_ViewBinding(final MarketListManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.listBasenameAdministrstion = Utils.findRequiredViewAsType(source, R.id.list_basename_administrstion, "field 'listBasenameAdministrstion'", ListView.class);
    // No cast is done because only the click method, not a field, uses this view; a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.rl_add_base_administration, "method 'onClick'");
    rlAddBaseAdministrationView = view;
    // The debouncing listener drops repeat clicks until its re-enable runs on the main thread.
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
    MarketListManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listBasenameAdministrstion = null;

    // Clearing the listener releases the anonymous class that refers to the activity.
    rlAddBaseAdministrationView.setOnClickListener(null);
    rlAddBaseAdministrationView = null;
  }
}
