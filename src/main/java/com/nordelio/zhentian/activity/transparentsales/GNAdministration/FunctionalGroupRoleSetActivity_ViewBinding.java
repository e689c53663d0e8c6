/*
 * Connects FunctionalGroupRoleSetActivity's annotated fields to the views in its layout and sends
 * clicks on the back image, the four role checkboxes and the confirm button to onViewClicked. The
 * constructor does all lookups and listener wiring. unbind undoes both, and it may run only once.
 * Each clickable view is also kept in a field of this class, so unbind can detach its listener
 * after the activity's own fields are cleared.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class FunctionalGroupRoleSetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind. A null value marks the bindings as already released.
   */
  private FunctionalGroupRoleSetActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View backView;
  private View deliverGoodsView;
  private View saleView;
  private View administratorView;
  private View ordinaryMembersView;
  private View sureView;

  /**
   * findRequiredView throws if the id is absent from the layout, and castView throws if the view
   * has another type. The description strings name the field and method for that error message.
   */
  @UiThread
  public FunctionalGroupRoleSetActivity_ViewBinding(FunctionalGroupRoleSetActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so two quick taps don't both reach onViewClicked. The clicked view is passed
    // on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so they are only looked up and cast, with no view field kept.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.imgHeadPhotoRoles = Utils.findRequiredViewAsType(source, R.id.img_head_photo_roles, "field 'imgHeadPhotoRoles'", ImageView.class);
    target.tvNameRoles = Utils.findRequiredViewAsType(source, R.id.tv_name_roles_functional_grouproles, "field 'tvNameRoles'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname_functional_grouproles, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_deliver_goods_functional_grouproles, "field 'cbDeliverGoods' and method 'onViewClicked'");
    target.cbDeliverGoods = Utils.castView(view, R.id.cb_deliver_goods_functional_grouproles, "field 'cbDeliverGoods'", CheckBox.class);
    deliverGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sale_functional_grouproles, "field 'cbSale' and method 'onViewClicked'");
    target.cbSale = Utils.castView(view, R.id.cb_sale_functional_grouproles, "field 'cbSale'", CheckBox.class);
    saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_administrator_functional_grouproles, "field 'cbAdministrator' and method 'onViewClicked'");
    target.cbAdministrator = Utils.castView(view, R.id.cb_administrator_functional_grouproles, "field 'cbAdministrator'", CheckBox.class);
    administratorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_ordinary_members_functional_grouproles, "field 'cbOrdinaryMembers' and method 'onViewClicked'");
    target.cbOrdinaryMembers = Utils.castView(view, R.id.cb_ordinary_members_functional_grouproles, "field 'cbOrdinaryMembers'", CheckBox.class);
    ordinaryMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure_roles_functional_gourpinformation, "field 'btSureRoles' and method 'onViewClicked'");
    target.btSureRoles = Utils.castView(view, R.id.bt_sure_roles_functional_gourpinformation, "field 'btSureRoles'", Button.class);
    sureView = view;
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
    FunctionalGroupRoleSetActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity stop pointing at its views.
    target.back = null;
    target.tvNameTitle = null;
    target.imgHeadPhotoRoles = null;
    target.tvNameRoles = null;
    target.tvNickname = null;
    target.cbDeliverGoods = null;
    target.cbSale = null;
    target.cbAdministrator = null;
    target.cbOrdinaryMembers = null;
    target.btSureRoles = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    deliverGoodsView.setOnClickListener(null);
    deliverGoodsView = null;
    saleView.setOnClickListener(null);
    saleView = null;
    administratorView.setOnClickListener(null);
    administratorView = null;
    ordinaryMembersView.setOnClickListener(null);
    ordinaryMembersView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
