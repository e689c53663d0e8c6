/*
 * Wires SearchUserActivity to its layout: six fields, from the edit text to the check box, are
 * looked up in the given root and cast to their types, and the btn_next view is found only to
 * attach a debounced listener calling onClick. That button is not stored on the activity, so
 * btnNextView is the only reference kept for unbind to detach.
 */
package com.nordelio.zhentian.activity.transparentsales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  private View btnNextView;

  @UiThread
  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditText'", EditText.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.mtvName = Utils.findRequiredViewAsType(source, R.id.tv_friend_list_name, "field 'mtvName'", TextView.class);
    target.mTvRemaker = Utils.findRequiredViewAsType(source, R.id.tv_remaker, "field 'mTvRemaker'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_friend_list_icon, "field 'img'", ImageView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.che_addchoose_friend, "field 'box'", CheckBox.class);
    // The description names only a method, since no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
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
    SearchUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeat unbind hits the check above instead of
    // clearing twice.
    this.target = null;

    target.mEditText = null;
    target.layoutContent = null;
    target.mtvName = null;
    target.mTvRemaker = null;
    target.img = null;
    target.box = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
