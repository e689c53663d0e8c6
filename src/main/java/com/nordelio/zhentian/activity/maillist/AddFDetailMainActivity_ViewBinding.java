/*
 * Butter Knife binding for AddFDetailMainActivity. The constructor finds each annotated view in
 * source, casts it and stores it in the activity's fields. It also attaches click listeners that
 * forward to the activity's onClick for the two delete icons and the add button. unbind must be
 * called at most once; it clears the fields and detaches those three listeners.
 */
package com.nordelio.zhentian.activity.maillist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class AddFDetailMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddFDetailMainActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewImgDeleteBeizhu;

  private View viewImgDeleteAddfd;

  private View viewBtSubbt;

  @UiThread
  public AddFDetailMainActivity_ViewBinding(final AddFDetailMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type,
    // so a layout change fails at bind time.
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_friend_photo_addfd, "field 'img_photo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_nicheng_addfdetail, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone_addfd, "field 'tv_phone'", TextView.class);
    target.edBeizhumingAddfd = Utils.findRequiredViewAsType(source, R.id.ed_beizhuming_addfd, "field 'edBeizhumingAddfd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete_beizhu, "field 'imgDeleteBeizhu' and method 'onClick'");
    target.imgDeleteBeizhu = Utils.castView(view, R.id.img_delete_beizhu, "field 'imgDeleteBeizhu'", ImageView.class);
    viewImgDeleteBeizhu = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled. This
    // stops a double tap from sending two invitations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ed_explain = Utils.findRequiredViewAsType(source, R.id.ed_apply_for_explain, "field 'ed_explain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete_Addfd, "field 'imgDeleteAddfd' and method 'onClick'");
    target.imgDeleteAddfd = Utils.castView(view, R.id.img_delete_Addfd, "field 'imgDeleteAddfd'", ImageView.class);
    viewImgDeleteAddfd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addtofriend_addfd, "field 'bt_subbt' and method 'onClick'");
    target.bt_subbt = Utils.castView(view, R.id.bt_addtofriend_addfd, "field 'bt_subbt'", Button.class);
    viewBtSubbt = view;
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
    AddFDetailMainActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_photo = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.edBeizhumingAddfd = null;
    target.imgDeleteBeizhu = null;
    target.ed_explain = null;
    target.imgDeleteAddfd = null;
    target.bt_subbt = null;

    // Detaching the listeners drops their references to the activity held by the anonymous
    // classes.
    viewImgDeleteBeizhu.setOnClickListener(null);
    viewImgDeleteBeizhu = null;
    viewImgDeleteAddfd.setOnClickListener(null);
    viewImgDeleteAddfd = null;
    viewBtSubbt.setOnClickListener(null);
    viewBtSubbt = null;
  }
}
