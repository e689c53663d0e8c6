/*
 * Binds InternatHaveFinshMainActivity's title text and WebView by id and routes clicks on the back
 * image to onViewClicked; unbind clears the fields and the listener, and throws if called twice.
 */
package com.nordelio.zhentian.activity.moerfunctions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class InternatHaveFinshMainActivity_ViewBinding implements Unbinder {
  private InternatHaveFinshMainActivity target;

  private View backButton;

  @UiThread
  public InternatHaveFinshMainActivity_ViewBinding(final InternatHaveFinshMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.wbv_thml, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener.
    backButton = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InternatHaveFinshMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameTitle = null;
    target.webview = null;

    // The listener is removed as well, because it captures target and would otherwise keep holding
    // the activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
