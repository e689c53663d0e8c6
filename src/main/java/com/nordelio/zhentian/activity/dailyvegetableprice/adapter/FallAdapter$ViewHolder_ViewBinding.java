/*
 * Fills the four view fields of a FallAdapter row holder from the row's root view and clears them
 * again on unbind. Unbind may run only once, because a second call throws.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class FallAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as
   * released.
   */
  private FallAdapter.ViewHolder target;

  @UiThread
  public FallAdapter$ViewHolder_ViewBinding(FallAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it. It throws when the id is absent
    // or the view has another type, and the message names the field.
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.imgTupian = Utils.findRequiredViewAsType(source, R.id.img_tupian, "field 'imgTupian'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhangdie = Utils.findRequiredViewAsType(source, R.id.tv_zhangdie, "field 'tvZhangdie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FallAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerialNumber = null;
    target.imgTupian = null;
    target.tvName = null;
    target.tvZhangdie = null;
  }
}
