/*
 * Fills the four view fields of a RiseAdapter row holder from the row's root view and nulls them
 * on unbind. A second unbind throws, because target is already null.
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

public class RiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as released.
   */
  private RiseAdapter.ViewHolder target;

  @UiThread
  public RiseAdapter$ViewHolder_ViewBinding(RiseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it. It throws when the id is missing
    // or the view has another type, and the message names the field.
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.imgTupian = Utils.findRequiredViewAsType(source, R.id.img_tupian, "field 'imgTupian'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhangdie = Utils.findRequiredViewAsType(source, R.id.tv_zhangdie, "field 'tvZhangdie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerialNumber = null;
    target.imgTupian = null;
    target.tvName = null;
    target.tvZhangdie = null;
  }
}
