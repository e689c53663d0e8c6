/*
 * Wires LoginActivity to its layout. The constructor finds the phone field, password field and
 * login button and stores them in the activity's fields. It attaches a click listener to those
 * three views and to the WeChat entry, each forwarding to onViewClicked. The views are also kept
 * here so unbind can detach the listeners and clear the activity's references, and unbind works
 * only once.
 */
package com.nordelio.zhentian.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own field is cleared separately.
   */
  private View photoLoginView;

  private View passwordLoginView;

  private View loginButtonView;

  private View weixinView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edt_photo_login, "field 'edtPhotoLogin' and method 'onViewClicked'");
    target.edtPhotoLogin = Utils.castView(view, R.id.edt_photo_login, "field 'edtPhotoLogin'", EditText.class);
    photoLoginView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step has run on the
    // main thread, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_password_login, "field 'edtPasswordLogin' and method 'onViewClicked'");
    target.edtPasswordLogin = Utils.castView(view, R.id.edt_password_login, "field 'edtPasswordLogin'", EditText.class);
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The WeChat entry has no field in the activity, so only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_weixin, "method 'onViewClicked'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Setting target to null marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhotoLogin = null;
    target.edtPasswordLogin = null;
    target.btLogin = null;

    // The listeners are removed, not just the references cleared, because each anonymous listener
    // captures the activity and the views would otherwise keep holding it.
    photoLoginView.setOnClickListener(null);
    photoLoginView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
  }
}
