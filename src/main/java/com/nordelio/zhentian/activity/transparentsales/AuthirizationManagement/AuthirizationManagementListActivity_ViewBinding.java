/*
 * Wires AuthirizationManagementListActivity to its layout: each annotated field is looked up in
 * the given root view and cast to its declared type, and the back image and the group row both
 * send clicks to the single onViewClicked, which tells them apart by view id. The two clickable
 * views are also kept here so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class AuthirizationManagementListActivity_ViewBinding implements Unbinder {
  private AuthirizationManagementListActivity target;

  /**
   * Held only so unbind can remove the listener; the activity's own field is nulled first, so this
   * reference is what remains for that step.
   */
  private View backView;

  private View groupEmpowerView;

  @UiThread
  public AuthirizationManagementListActivity_ViewBinding(final AuthirizationManagementListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops further taps until the main thread has handled the first one,
    // so a fast double tap does not open the group list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_grou_empower_reporview_authirizationmanagementlist, "field 'rlGrouEmpowerReporviewAuthirizationmanagementlist' and method 'onViewClicked'");
    target.rlGrouEmpowerReporviewAuthirizationmanagementlist = Utils.castView(view, R.id.rl_grou_empower_reporview_authirizationmanagementlist, "field 'rlGrouEmpowerReporviewAuthirizationmanagementlist'", RelativeLayout.class);
    groupEmpowerView = view;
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
    AuthirizationManagementListActivity target = this.target;
    // A second unbind call fails here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.tvRight = null;
    target.rlGrouEmpowerReporviewAuthirizationmanagementlist = null;

    backView.setOnClickListener(null);
    backView = null;
    groupEmpowerView.setOnClickListener(null);
    groupEmpowerView = null;
  }
}
