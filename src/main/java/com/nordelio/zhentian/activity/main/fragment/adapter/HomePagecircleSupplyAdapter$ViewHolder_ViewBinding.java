/*
 * Binds the single text view of a square-post row to the holder's tvContext field, requiring the
 * id to exist as a TextView, and nulls it again in unbind. unbind throws if called a second time,
 * because target is cleared on the first call.
 */
package com.nordelio.zhentian.activity.main.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class HomePagecircleSupplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePagecircleSupplyAdapter.ViewHolder target;

  @UiThread
  public HomePagecircleSupplyAdapter$ViewHolder_ViewBinding(
      HomePagecircleSupplyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_contexts_square, "field 'tvContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePagecircleSupplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContext = null;
  }
}
