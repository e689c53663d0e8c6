/*
 * Connects AboutMeMainActivity's six view fields to views in a layout and disconnects them again.
 * The constructor looks up each id inside source and casts it to the field's type. The quoted
 * description names the field in the error raised if a view is absent or of another type. unbind
 * nulls the same fields and drops the target reference.
 */
package com.nordelio.zhentian.activity.mine.personalsettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;

public class AboutMeMainActivity_ViewBinding implements Unbinder {
  private AboutMeMainActivity target;

  @UiThread
  public AboutMeMainActivity_ViewBinding(AboutMeMainActivity target, View source) {
    this.target = target;

    target.imgMyphotoAbout = Utils.findRequiredViewAsType(source, R.id.img_myphoto_about, "field 'imgMyphotoAbout'", ImageView.class);
    target.tvMineManeAdout = Utils.findRequiredViewAsType(source, R.id.tv_mine_mane_adout, "field 'tvMineManeAdout'", TextView.class);
    target.rlNingcheng = Utils.findRequiredViewAsType(source, R.id.rl_ningcheng, "field 'rlNingcheng'", RelativeLayout.class);
    target.rlErweima = Utils.findRequiredViewAsType(source, R.id.rl_erweima, "field 'rlErweima'", RelativeLayout.class);
    target.tvIsmymunber = Utils.findRequiredViewAsType(source, R.id.tv_ismymunber, "field 'tvIsmymunber'", TextView.class);
    target.tvErweimaMine = Utils.findRequiredViewAsType(source, R.id.tv_erweima_mine, "field 'tvErweimaMine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeMainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMyphotoAbout = null;
    target.tvMineManeAdout = null;
    target.rlNingcheng = null;
    target.rlErweima = null;
    target.tvIsmymunber = null;
    target.tvErweimaMine = null;
  }
}
