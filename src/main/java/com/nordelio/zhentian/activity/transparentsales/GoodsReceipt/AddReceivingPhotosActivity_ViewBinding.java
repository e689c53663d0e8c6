/*
 * Wires an AddReceivingPhotosActivity to its layout by finding each view by id under the given
 * root, casting it into the matching target field, and attaching click listeners to six of them.
 * Every listener forwards to target.onViewClicked, so that one method handles the back icon, the
 * four photo images and the confirm button. Each clickable view is also kept in a field here, so
 * unbind can detach its listener without another lookup. The constructor must run on the UI thread
 * once the layout exists, and unbind works only once.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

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
import com.nordelio.zhentian.myview.ImageViewRound;

public class AddReceivingPhotosActivity_ViewBinding implements Unbinder {
  private AddReceivingPhotosActivity target;

  /**
   * Held apart from the target's field so unbind can still reach the view after that field is set
   * to null.
   */
  private View viewActionbarLeftBack;

  private View viewHeadstock;

  private View viewTailstock;

  private View viewCarPhoto;

  private View viewCarCloss;

  private View viewSure;

  @UiThread
  public AddReceivingPhotosActivity_ViewBinding(final AddReceivingPhotosActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description string names the field and handler
    // for that error message.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack' and method 'onViewClicked'");
    target.imvActionbarLeftBack = Utils.castView(view, R.id.imv_actionbar_left_back, "field 'imvActionbarLeftBack'", ImageView.class);
    viewActionbarLeftBack = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call this same method, so it must tell the source apart by v's id.
        target.onViewClicked(v);
      }
    });
    // The title gets no listener, so no view field is kept for it here.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_headstock_add_receiving_photo, "field 'imgHeadstock' and method 'onViewClicked'");
    // Throws if the view found under this id is not an ImageViewRound.
    target.imgHeadstock = Utils.castView(view, R.id.img_headstock_add_receiving_photo, "field 'imgHeadstock'", ImageViewRound.class);
    viewHeadstock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tailstock_add_receiving_photo, "field 'imgTailstock' and method 'onViewClicked'");
    target.imgTailstock = Utils.castView(view, R.id.img_tailstock_add_receiving_photo, "field 'imgTailstock'", ImageViewRound.class);
    viewTailstock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_photo_add_receiving_photo, "field 'imgCarPhoto' and method 'onViewClicked'");
    target.imgCarPhoto = Utils.castView(view, R.id.img_car_photo_add_receiving_photo, "field 'imgCarPhoto'", ImageViewRound.class);
    viewCarPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car_closs_add_receiving_photo, "field 'imgCarCloss' and method 'onViewClicked'");
    target.imgCarCloss = Utils.castView(view, R.id.img_car_closs_add_receiving_photo, "field 'imgCarCloss'", ImageViewRound.class);
    viewCarCloss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure_add_receiving_photo, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure_add_receiving_photo, "field 'btSure'", Button.class);
    viewSure = view;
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
    AddReceivingPhotosActivity target = this.target;
    // A second unbind call lands here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call is refused by the check above.
    this.target = null;

    target.imvActionbarLeftBack = null;
    target.tvNameTitle = null;
    target.imgHeadstock = null;
    target.imgTailstock = null;
    target.imgCarPhoto = null;
    target.imgCarCloss = null;
    target.btSure = null;

    // Each listener holds target, so removing it stops the views from keeping the activity
    // reachable.
    viewActionbarLeftBack.setOnClickListener(null);
    viewActionbarLeftBack = null;
    viewHeadstock.setOnClickListener(null);
    viewHeadstock = null;
    viewTailstock.setOnClickListener(null);
    viewTailstock = null;
    viewCarPhoto.setOnClickListener(null);
    viewCarPhoto = null;
    viewCarCloss.setOnClickListener(null);
    viewCarCloss = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
