/*
 * Binds SquareMainActivity's recycler view to its field and routes clicks on the back arrow and
 * the release button to onViewClicked through debouncing listeners. unbind may run once; it nulls
 * that field and removes both listeners.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.zhl.view.MyRecyclerViews;

public class SquareMainActivity_ViewBinding implements Unbinder {
  private SquareMainActivity activity;

  private View viewLeftBack;

  private View viewAddRelease;

  @UiThread
  public SquareMainActivity_ViewBinding(final SquareMainActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.recyclerviewSquare = Utils.findRequiredViewAsType(source, R.id.recyclerview_square_myRecyclerView, "field 'recyclerviewSquare'", MyRecyclerViews.class);
    // The back arrow has no field on this activity, so the lookup text names only the method.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_release_mian, "method 'onViewClicked'");
    viewAddRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.activity before anything else makes a second unbind throw.
    SquareMainActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recyclerviewSquare = null;

    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewAddRelease.setOnClickListener(null);
    viewAddRelease = null;
  }
}
