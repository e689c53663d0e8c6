/*
 * Binds the activity's head image field to the PhotoView with id img_touxiang_up in the given view
 * tree, and clears that field on unbind.
 */
package com.nordelio.zhentian.activity.mine.personalsettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.nordelio.zhentian.R;

public class UpPhotoMainActivity_ViewBinding implements Unbinder {
  private UpPhotoMainActivity target;

  @UiThread
  public UpPhotoMainActivity_ViewBinding(UpPhotoMainActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is missing or not a PhotoView.
    target.imgTouxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang_up, "field 'imgTouxiang'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpPhotoMainActivity target = this.target;
    // The first unbind clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTouxiang = null;
  }
}
