/*
 * Wires the activity's annotated views and click routing. The constructor finds each required view
 * in source by id, casts it to the field's type and stores it on the target. Five clickable views
 * also get a listener that forwards to onViewClicked. Those five are kept in their own fields so
 * unbind can detach their listeners. unbind clears target first, so a second call throws
 * IllegalStateException, and then nulls every bound field and listener.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class FunctionalGroupInformationgActivity_ViewBinding implements Unbinder {
  /**
   * The target is set in the constructor and nulled by unbind; null means the bindings are already
   * cleared.
   */
  private FunctionalGroupInformationgActivity target;

  private View viewBack;

  private View viewDeleteGroup;

  private View viewAddMember;

  private View viewRenew;

  private View viewGroupEdit;

  @UiThread
  public FunctionalGroupInformationgActivity_ViewBinding(final FunctionalGroupInformationgActivity target,
      View source) {
    this.target = target;

    // This one local is reused for each clickable view before it is copied into that view's field.
    View view;
    // The description string names the field and method in the error that is thrown when the id is
    // not found in source.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name_functional_gourpinformation, "field 'tvGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_group_edit, "field 'linGroupEdit' and method 'onViewClicked'");
    target.linGroupEdit = Utils.castView(view, R.id.lin_group_edit, "field 'linGroupEdit'", LinearLayout.class);
    viewGroupEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time_functional_gourpinformation, "field 'tvStartTime'", TextView.class);
    target.tvUtilityTime = Utils.findRequiredViewAsType(source, R.id.tv_utility_time_functional_gourpinformation, "field 'tvUtilityTime'", TextView.class);
    target.tvTermValidity = Utils.findRequiredViewAsType(source, R.id.tv_term_validity_functional_gourpinformation, "field 'tvTermValidity'", TextView.class);
    // The activity's bindListeners later replaces this listener on tvRenew, because onCreate binds
    // first.
    view = Utils.findRequiredView(source, R.id.tv_renew_functional_gourpinformation, "field 'tvRenew' and method 'onViewClicked'");
    target.tvRenew = Utils.castView(view, R.id.tv_renew_functional_gourpinformation, "field 'tvRenew'", TextView.class);
    viewRenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGroupmainName = Utils.findRequiredViewAsType(source, R.id.tv_groupmain_name_functional_gourpinformation, "field 'tvGroupmainName'", TextView.class);
    target.tvGroupmenbersMunber = Utils.findRequiredViewAsType(source, R.id.tv_groupmenbers_munber_functional_gourpinformation, "field 'tvGroupmenbersMunber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add_member_group_functional_gourpinformation, "field 'imgAddMember' and method 'onViewClicked'");
    target.imgAddMember = Utils.castView(view, R.id.img_add_member_group_functional_gourpinformation, "field 'imgAddMember'", ImageView.class);
    viewAddMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No click handler is attached to the list here; the activity sets its item click listener
    // itself.
    target.ltvFunctionalGroupMembers = Utils.findRequiredViewAsType(source, R.id.ltv_functional_group_members_gourpinformation, "field 'ltvFunctionalGroupMembers'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.bt_delete_group_functional_gourpinformation, "field 'btDeleteGroup' and method 'onViewClicked'");
    target.btDeleteGroup = Utils.castView(view, R.id.bt_delete_group_functional_gourpinformation, "field 'btDeleteGroup'", Button.class);
    viewDeleteGroup = view;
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
    FunctionalGroupInformationgActivity target = this.target;
    // This guard makes unbind single-use: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvNameTitle = null;
    target.tvGroupName = null;
    target.linGroupEdit = null;
    target.tvStartTime = null;
    target.tvUtilityTime = null;
    target.tvTermValidity = null;
    target.tvRenew = null;
    target.tvGroupmainName = null;
    target.tvGroupmenbersMunber = null;
    target.imgAddMember = null;
    target.ltvFunctionalGroupMembers = null;
    target.btDeleteGroup = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGroupEdit.setOnClickListener(null);
    viewGroupEdit = null;
    viewRenew.setOnClickListener(null);
    viewRenew = null;
    viewAddMember.setOnClickListener(null);
    viewAddMember = null;
    viewDeleteGroup.setOnClickListener(null);
    viewDeleteGroup = null;
  }
}
