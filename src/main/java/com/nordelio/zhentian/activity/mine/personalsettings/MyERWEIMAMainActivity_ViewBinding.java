/*
 * Connects MyERWEIMAMainActivity's four view fields to a layout and wires its back button to
 * onViewClicked. Each id is looked up inside source and cast to the field type. The quoted
 * description names the field and method in the error raised if the view is missing. unbind nulls
 * the fields, clears target and detaches the click listener.
 */
package com.nordelio.zhentian.activity.mine.personalsettings;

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

public class MyERWEIMAMainActivity_ViewBinding implements Unbinder {
  private MyERWEIMAMainActivity target;

  /**
   * Kept so unbind can remove the click listener, which holds the activity.
   */
  private View backButtonView;

  @UiThread
  public MyERWEIMAMainActivity_ViewBinding(final MyERWEIMAMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back_MyERWEIMAMainActivity, "field 'imvActionbarLeftBackMyERWEIMAMainActivity' and method 'onViewClicked'");
    target.imvActionbarLeftBackMyERWEIMAMainActivity = Utils.castView(view, R.id.imv_actionbar_left_back_MyERWEIMAMainActivity, "field 'imvActionbarLeftBackMyERWEIMAMainActivity'", ImageView.class);
    backButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvNameMyERWEIMAMainActivity = Utils.findRequiredViewAsType(source, R.id.tv_name_MyERWEIMAMainActivity, "field 'tvNameMyERWEIMAMainActivity'", TextView.class);
    target.chatMessegTitleMyERWEIMAMainActivity = Utils.findRequiredViewAsType(source, R.id.chat_messeg_title_MyERWEIMAMainActivity, "field 'chatMessegTitleMyERWEIMAMainActivity'", LinearLayout.class);
    target.imgMyErweimaBitmp = Utils.findRequiredViewAsType(source, R.id.img_my_erweima_bitmp, "field 'imgMyErweimaBitmp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyERWEIMAMainActivity target = this.target;
    // A second call throws here instead of reaching the already nulled backButtonView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvActionbarLeftBackMyERWEIMAMainActivity = null;
    target.tvNameMyERWEIMAMainActivity = null;
    target.chatMessegTitleMyERWEIMAMainActivity = null;
    target.imgMyErweimaBitmp = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
