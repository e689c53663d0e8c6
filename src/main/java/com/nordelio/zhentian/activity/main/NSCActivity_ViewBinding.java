/*
 * Binds an NSCActivity's views to its fields and sends clicks on the left back image to the
 * activity's onViewClicked, using the Butter Knife Unbinder contract. The constructor looks up
 * each required view under the given source view and fails if one is missing. unbind undoes this
 * by clearing the fields and the listener, and it may run only once.
 */
package com.nordelio.zhentian.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class NSCActivity_ViewBinding implements Unbinder {
  private NSCActivity target;

  private View leftBackView;

  @UiThread
  public NSCActivity_ViewBinding(final NSCActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    // Kept so that unbind can detach the click listener after the target's fields have been
    // cleared.
    leftBackView = view;
    // The debouncing listener filters out rapid repeated taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.wbv_thml, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NSCActivity target = this.target;
    // The first call sets target to null, so any later call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.webview = null;

    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
