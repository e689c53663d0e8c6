/*
 * Binds MoreGNMainActivity's back image, title text, title bar and two grids by id, and hooks the
 * back image's clicks to onViewClicked. Each lookup fails with the quoted field name if the view
 * is missing or has the wrong type. unbind nulls every bound field, removes the click listener,
 * and throws if it is called a second time.
 */
package com.nordelio.zhentian.activity.moerfunctions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomGridView;

public class MoreGNMainActivity_ViewBinding implements Unbinder {
  private MoreGNMainActivity target;

  private View backButton;

  @UiThread
  public MoreGNMainActivity_ViewBinding(final MoreGNMainActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ImageView field and the click binding, so its message names both.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back_mysetting, "field 'imvActionbarLeftBackMysetting' and method 'onViewClicked'");
    target.imvActionbarLeftBackMysetting = Utils.castView(view, R.id.imv_actionbar_left_back_mysetting, "field 'imvActionbarLeftBackMysetting'", ImageView.class);
    // Saved for unbind, which must detach the listener that holds target.
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvNameAboutMainActivity = Utils.findRequiredViewAsType(source, R.id.tv_name_aboutMainActivity, "field 'tvNameAboutMainActivity'", TextView.class);
    target.chatMessegTitleCahtMessegMainActivity = Utils.findRequiredViewAsType(source, R.id.chat_messeg_title_CahtMessegMainActivity, "field 'chatMessegTitleCahtMessegMainActivity'", LinearLayout.class);
    target.gvHomePage = Utils.findRequiredViewAsType(source, R.id.gv_home_page, "field 'gvHomePage'", CustomGridView.class);
    target.gvYulePage = Utils.findRequiredViewAsType(source, R.id.gv_yule_page, "field 'gvYulePage'", CustomGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreGNMainActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBackMysetting = null;
    target.tvNameAboutMainActivity = null;
    target.chatMessegTitleCahtMessegMainActivity = null;
    target.gvHomePage = null;
    target.gvYulePage = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
