/*
 * Binds the six input and button fields of FindPassMainActivity to their views by id in the given
 * view tree, and sets them back to null on unbind. Each lookup checks that the view exists and has
 * the declared type, so a layout missing any of these ids fails when binding rather than later on
 * a click.
 */
package com.nordelio.zhentian.activity.mine.systemseting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class FindPassMainActivity_ViewBinding implements Unbinder {
  private FindPassMainActivity target;

  @UiThread
  public FindPassMainActivity_ViewBinding(FindPassMainActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is missing or of another type; the
    // string names the field in that error.
    target.edPhoneFindpass = Utils.findRequiredViewAsType(source, R.id.ed_phone_findpass, "field 'edPhoneFindpass'", EditText.class);
    target.edYanzhengma = Utils.findRequiredViewAsType(source, R.id.ed_yanzhengma_findpass, "field 'edYanzhengma'", EditText.class);
    target.img_yanzheng = Utils.findRequiredViewAsType(source, R.id.img_huoquyanzhengma, "field 'img_yanzheng'", Button.class);
    target.edFristPass = Utils.findRequiredViewAsType(source, R.id.ed_frist_pass, "field 'edFristPass'", EditText.class);
    target.edTowPass = Utils.findRequiredViewAsType(source, R.id.ed_tow_pass, "field 'edTowPass'", EditText.class);
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish_finpActivity, "field 'btFinish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPassMainActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object lives on.
    target.edPhoneFindpass = null;
    target.edYanzhengma = null;
    target.img_yanzheng = null;
    target.edFristPass = null;
    target.edTowPass = null;
    target.btFinish = null;
  }
}
