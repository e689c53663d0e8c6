/*
 * Connects GrouMemberPermissionModifficationActivity to its layout. The constructor looks up ten
 * views by id in source and stores them on the activity, and for the back, role settings and
 * kick-out views it also installs click listeners that forward to onViewClicked. Those three views
 * are kept in fields so unbind can remove their listeners after clearing the activity's view
 * references.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class GrouMemberPermissionModifficationActivity_ViewBinding implements Unbinder {
  private GrouMemberPermissionModifficationActivity target;

  /**
   * These three fields hold the clickable views so unbind can detach their listeners; they are
   * null after unbind.
   */
  private View backView;

  private View groupRolesView;

  private View kickOutView;

  @UiThread
  public GrouMemberPermissionModifficationActivity_ViewBinding(
          final GrouMemberPermissionModifficationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not an
    // ImageView; the quoted text appears only in that error.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a reset it posts to the
    // main thread has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the one onViewClicked, which tells the buttons apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.imgHeadPhoto = Utils.findRequiredViewAsType(source, R.id.img_head_photo_permission_modiffication, "field 'imgHeadPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_permission_modiffication, "field 'tvName'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname_fpermission_modiffication, "field 'tvNickname'", TextView.class);
    target.tvGroupname = Utils.findRequiredViewAsType(source, R.id.tv_groupname_permission_modiffication, "field 'tvGroupname'", TextView.class);
    target.tvGreareTime = Utils.findRequiredViewAsType(source, R.id.tv_greare_time_permission_modiffication, "field 'tvGreareTime'", TextView.class);
    target.tvRolesName = Utils.findRequiredViewAsType(source, R.id.tv_roles_name_permission_modiffication, "field 'tvRolesName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_grouprolese_permission_modiffication, "field 'btGrouprolese' and method 'onViewClicked'");
    target.btGrouprolese = Utils.castView(view, R.id.bt_grouprolese_permission_modiffication, "field 'btGrouprolese'", Button.class);
    groupRolesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_lick_out_group_permission_modiffication, "field 'btkickOut' and method 'onViewClicked'");
    target.btkickOut = Utils.castView(view, R.id.bt_lick_out_group_permission_modiffication, "field 'btkickOut'", Button.class);
    kickOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrouMemberPermissionModifficationActivity target = this.target;
    // A second unbind throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvNameTitle = null;
    target.imgHeadPhoto = null;
    target.tvName = null;
    target.tvNickname = null;
    target.tvGroupname = null;
    target.tvGreareTime = null;
    target.tvRolesName = null;
    target.btGrouprolese = null;
    target.btkickOut = null;

    // The listeners are removed so these views no longer hold the anonymous listeners, each of
    // which captures the activity.
    backView.setOnClickListener(null);
    backView = null;
    groupRolesView.setOnClickListener(null);
    groupRolesView = null;
    kickOutView.setOnClickListener(null);
    kickOutView = null;
  }
}
