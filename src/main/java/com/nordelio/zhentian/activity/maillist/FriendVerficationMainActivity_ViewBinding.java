/*
 * Connects the friend verification screen's remark field and three clickable views to
 * FriendVerficationMainActivity and sends their clicks to its onClick. The constructor finds each
 * view by id, casts it, stores it on the target, and keeps the clickable ones in private fields.
 * unbind works only once: it nulls the target fields, then removes the listeners through those
 * saved views.
 */
package com.nordelio.zhentian.activity.maillist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class FriendVerficationMainActivity_ViewBinding implements Unbinder {
  private FriendVerficationMainActivity target;

  private View imgDeleteView;

  private View imgPengyouquanView;

  private View addFriendView;

  @UiThread
  public FriendVerficationMainActivity_ViewBinding(FriendVerficationMainActivity target,
      View source) {
    this.target = target;

    View view;
    // The edit text gets no listener, so no private reference is kept for it.
    target.edBeizhumingAddfd = Utils.findRequiredViewAsType(source, R.id.ed_beizhuming_addfd, "field 'edBeizhumingAddfd'", EditText.class);
    // findRequiredView throws if the id is missing. The quoted text is used only to name the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.img_delete_beizhu, "field 'imgDeleteBeizhu' and method 'onClick'");
    target.imgDeleteBeizhu = Utils.castView(view, R.id.img_delete_beizhu, "field 'imgDeleteBeizhu'", ImageView.class);
    // The view is saved because unbind nulls target.imgDeleteBeizhu before it detaches the
    // listener.
    imgDeleteView = view;
    // The debouncing listener drops repeated clicks until the main thread re-enables it, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pengyouquan, "field 'imgPengyouquan' and method 'onClick'");
    target.imgPengyouquan = Utils.castView(view, R.id.img_pengyouquan, "field 'imgPengyouquan'", ImageView.class);
    imgPengyouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addtofriend_addfd, "field 'btAddtofriendAddfd' and method 'onClick'");
    target.btAddtofriendAddfd = Utils.castView(view, R.id.bt_addtofriend_addfd, "field 'btAddtofriendAddfd'", Button.class);
    addFriendView = view;
    // A debounced submit button sends only one reply for a double tap, though this does not stop
    // later separate taps.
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
    FriendVerficationMainActivity target = this.target;
    // The target is nulled right after it is read, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edBeizhumingAddfd = null;
    target.imgDeleteBeizhu = null;
    target.imgPengyouquan = null;
    target.btAddtofriendAddfd = null;

    // Listeners are detached through the saved views, since the target's fields are already null.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    imgPengyouquanView.setOnClickListener(null);
    imgPengyouquanView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;
  }
}
