/*
 * Looks up the PhotoView by id in the given root view and stores it in the activity's phView
 * field; unbind clears that field and the target.
 */
package com.nordelio.zhentian.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.nordelio.zhentian.R;

public class MovePhotoMainActivity_ViewBinding implements Unbinder {
  private MovePhotoMainActivity target;

  @UiThread
  public MovePhotoMainActivity_ViewBinding(MovePhotoMainActivity target, View source) {
    this.target = target;

    target.phView = Utils.findRequiredViewAsType(source, R.id.ph_view, "field 'phView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovePhotoMainActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phView = null;
  }
}
