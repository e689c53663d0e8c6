/*
 * Binds AgriculturaNewsMainActivity's recycler view and swipe layout from the given root view by
 * id, failing if either is missing or has the wrong type, and clears both fields on unbind.
 */
package com.nordelio.zhentian.activity.moerfunctions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdelio.commlibrary.recyclerview.RecyclerView;
import com.nordelio.zhentian.R;

public class AgriculturaNewsMainActivity_ViewBinding implements Unbinder {
  private AgriculturaNewsMainActivity target;

  @UiThread
  public AgriculturaNewsMainActivity_ViewBinding(AgriculturaNewsMainActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgriculturaNewsMainActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
