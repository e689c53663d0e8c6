/*
 * Binds SupplyPlatformActivity to its layout. It looks up the recycler and refresh views and
 * stores them in the activity's fields, and it routes img_issue clicks through a debouncing
 * listener to the activity's onClick. unbind clears those fields and the listener, and after one
 * unbind a second call throws.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdelio.commlibrary.recyclerview.RecyclerView;
import com.nordelio.zhentian.R;

public class SupplyPlatformActivity_ViewBinding implements Unbinder {
  private SupplyPlatformActivity target;

  private View imgIssueView;

  @UiThread
  public SupplyPlatformActivity_ViewBinding(final SupplyPlatformActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing from the layout or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_issue, "method 'onClick'");
    imgIssueView = view;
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
    SupplyPlatformActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Clearing the listener drops its reference to the activity.
    imgIssueView.setOnClickListener(null);
    imgIssueView = null;
  }
}
