/*
 * Butter Knife binding for AddFreindMainActivity. The constructor looks up each annotated view by
 * id, casts it and assigns it to the activity's fields. unbind clears them once. No listeners are
 * bound here because the activity attaches its own in bindListeners.
 */
package com.nordelio.zhentian.activity.maillist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class AddFreindMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so a second call can be detected.
   */
  private AddFreindMainActivity target;

  @UiThread
  public AddFreindMainActivity_ViewBinding(AddFreindMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.imv_actionbar_left_back_addfMainActivity, "field 'img_back'", ImageView.class);
    target.ed_photo = Utils.findRequiredViewAsType(source, R.id.ed_chaxunhaoma_addf, "field 'ed_photo'", EditText.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete_phone, "field 'img_delete'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_photo_addfriend, "field 'tvPhone'", TextView.class);
    target.linAddFreindResult = Utils.findRequiredViewAsType(source, R.id.lin_add_freind_result, "field 'linAddFreindResult'", LinearLayout.class);
    target.tvGaiyonghubucunzai = Utils.findRequiredViewAsType(source, R.id.tv_gaiyonghubucunzai, "field 'tvGaiyonghubucunzai'", TextView.class);
    target.imgHeisexiang = Utils.findRequiredViewAsType(source, R.id.img_heisexiang, "field 'imgHeisexiang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFreindMainActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.ed_photo = null;
    target.img_delete = null;
    target.tvPhone = null;
    target.linAddFreindResult = null;
    target.tvGaiyonghubucunzai = null;
    target.imgHeisexiang = null;
  }
}
