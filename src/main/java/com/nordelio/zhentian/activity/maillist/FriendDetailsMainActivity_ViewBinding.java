/*
 * Connects the friend details screen's views to fields on FriendDetailsMainActivity and sends
 * clicks on four of them to that activity's single onClick. The constructor finds each required
 * view in source by id, casts it, and stores it on the target. For the clickable views it also
 * keeps a private reference, so unbind can detach the listener after the target's fields are
 * cleared. unbind works only once: it nulls the target fields, removes all four listeners and
 * drops the saved views.
 */
package com.nordelio.zhentian.activity.maillist;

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

public class FriendDetailsMainActivity_ViewBinding implements Unbinder {
  private FriendDetailsMainActivity target;

  private View photoView;

  private View tvSetBeizhuView;

  private View tvGerenxiangceView;

  private View sendMessageView;

  @UiThread
  public FriendDetailsMainActivity_ViewBinding(FriendDetailsMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The quoted text names the field
    // and method, and is used only in that error message.
    view = Utils.findRequiredView(source, R.id.img_detail_photo, "field 'imgfphoto' and method 'onClick'");
    target.imgfphoto = Utils.castView(view, R.id.img_detail_photo, "field 'imgfphoto'", ImageView.class);
    // The view is saved here because unbind nulls target.imgfphoto before it removes the listener.
    photoView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three text views are display-only and get no listener, so no private reference is kept
    // for them.
    target.remark = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_details, "field 'remark'", TextView.class);
    target.tvphone = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber_details, "field 'tvphone'", TextView.class);
    target.tv_nigchen = Utils.findRequiredViewAsType(source, R.id.tv_nicheng_details, "field 'tv_nigchen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_beizhu_details, "field 'tvSetBeizhu' and method 'onClick'");
    target.tvSetBeizhu = Utils.castView(view, R.id.tv_set_beizhu_details, "field 'tvSetBeizhu'", TextView.class);
    tvSetBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gerenxiangce, "field 'tvGerenxiangce' and method 'onClick'");
    target.tvGerenxiangce = Utils.castView(view, R.id.tv_gerenxiangce, "field 'tvGerenxiangce'", TextView.class);
    tvGerenxiangceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sendmess_fdetail, "field 'btSendmessFdetail' and method 'onClick'");
    target.btSendmessFdetail = Utils.castView(view, R.id.bt_sendmess_fdetail, "field 'btSendmessFdetail'", Button.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendDetailsMainActivity target = this.target;
    // The target is read into a local and the field is then nulled, which makes unbind one-shot: a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgfphoto = null;
    target.remark = null;
    target.tvphone = null;
    target.tv_nigchen = null;
    target.tvSetBeizhu = null;
    target.tvGerenxiangce = null;
    target.btSendmessFdetail = null;

    // Listeners are removed through the saved views because the target's matching fields were just
    // set to null.
    photoView.setOnClickListener(null);
    photoView = null;
    tvSetBeizhuView.setOnClickListener(null);
    tvSetBeizhuView = null;
    tvGerenxiangceView.setOnClickListener(null);
    tvGerenxiangceView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
