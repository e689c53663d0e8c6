/*
 * Connects TheRiseAndFallActivity to its layout. The constructor looks up each annotated view in
 * source by id, casts it to the field's type and stores it on the activity. It then attaches a
 * click listener to the back image that calls onViewClicked. unbind reverses this by nulling every
 * view field and detaching the listener, and it may run only once per binding.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class TheRiseAndFallActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private TheRiseAndFallActivity target;

  /**
   * Kept only so unbind can remove the listener attached to it.
   */
  private View backButton;

  @UiThread
  public TheRiseAndFallActivity_ViewBinding(final TheRiseAndFallActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. The quoted string names the field for the error raised when the id
    // is absent or the view has another class.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.rbtTodayZhang = Utils.findRequiredViewAsType(source, R.id.rbt_today_zhang, "field 'rbtTodayZhang'", RadioButton.class);
    target.rbtWeekZhang = Utils.findRequiredViewAsType(source, R.id.rbt_week_zhang, "field 'rbtWeekZhang'", RadioButton.class);
    target.rbtMouthZhang = Utils.findRequiredViewAsType(source, R.id.rbt_mouth_zhang, "field 'rbtMouthZhang'", RadioButton.class);
    target.rgZhang = Utils.findRequiredViewAsType(source, R.id.rg_zhang, "field 'rgZhang'", RadioGroup.class);
    target.ltvRise = Utils.findRequiredViewAsType(source, R.id.ltv_rise, "field 'ltvRise'", CustomListView.class);
    target.rbtTodayDie = Utils.findRequiredViewAsType(source, R.id.rbt_today_die, "field 'rbtTodayDie'", RadioButton.class);
    target.rbtWeekDie = Utils.findRequiredViewAsType(source, R.id.rbt_week_die, "field 'rbtWeekDie'", RadioButton.class);
    target.rbtMouthDie = Utils.findRequiredViewAsType(source, R.id.rbt_mouth_die, "field 'rbtMouthDie'", RadioButton.class);
    target.rgDie = Utils.findRequiredViewAsType(source, R.id.rg_die, "field 'rgDie'", RadioGroup.class);
    target.ltvFall = Utils.findRequiredViewAsType(source, R.id.ltv_fall, "field 'ltvFall'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "method 'onViewClicked'");
    backButton = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TheRiseAndFallActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.tvNameTitle = null;
    target.rbtTodayZhang = null;
    target.rbtWeekZhang = null;
    target.rbtMouthZhang = null;
    target.rgZhang = null;
    target.ltvRise = null;
    target.rbtTodayDie = null;
    target.rbtWeekDie = null;
    target.rbtMouthDie = null;
    target.rgDie = null;
    target.ltvFall = null;

    // Detaching the listener drops the anonymous class, which holds the captured target.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
