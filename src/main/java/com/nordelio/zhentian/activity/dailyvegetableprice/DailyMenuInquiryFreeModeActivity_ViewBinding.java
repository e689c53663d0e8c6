/*
 * Connects DailyMenuInquiryFreeModeActivity's annotated fields to views under a root view and
 * routes clicks on the back image and the tv_kaitong view to the activity's onViewClicked. The
 * constructor resolves every id with ButterKnife's required-view lookups, which throw when a view
 * is absent or has the wrong type. It also keeps the two clickable views so unbind can detach
 * their listeners. unbind nulls every bound field and listener, and because it clears target
 * first, a second call throws IllegalStateException instead of repeating the work.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class DailyMenuInquiryFreeModeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect that the bindings
   * were already cleared.
   */
  private DailyMenuInquiryFreeModeActivity target;

  /**
   * Kept only so unbind can remove the click listener that was attached to this view.
   */
  private View viewLeftBack;

  private View viewKaitong;

  @UiThread
  public DailyMenuInquiryFreeModeActivity_ViewBinding(final DailyMenuInquiryFreeModeActivity target,
      View source) {
    this.target = target;

    // Reused for both click targets; each lookup result is stored in its own field before the
    // variable is overwritten.
    View view;
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgDailypricinquiries = Utils.findRequiredViewAsType(source, R.id.img_dailypricinquiries, "field 'imgDailypricinquiries'", ImageView.class);
    target.tvNameMarket = Utils.findRequiredViewAsType(source, R.id.tv_name_market, "field 'tvNameMarket'", TextView.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.rbtFirstDailyPrice = Utils.findRequiredViewAsType(source, R.id.rbt_first_daily_price, "field 'rbtFirstDailyPrice'", RadioButton.class);
    target.rbtSecondDailyPrice = Utils.findRequiredViewAsType(source, R.id.rbt_second_daily_price, "field 'rbtSecondDailyPrice'", RadioButton.class);
    target.rbtThirdDailyPrice = Utils.findRequiredViewAsType(source, R.id.rbt_third_daily_price, "field 'rbtThirdDailyPrice'", RadioButton.class);
    target.rgDataChoiceDaily = Utils.findRequiredViewAsType(source, R.id.rg_data_choice_daily, "field 'rgDataChoiceDaily'", RadioGroup.class);
    target.ltvPriceRiseAndFall = Utils.findRequiredViewAsType(source, R.id.ltv_price_rise_and_fall, "field 'ltvPriceRiseAndFall'", CustomListView.class);
    // The untyped lookup suffices here, since this view only needs a click listener and is never
    // assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through so onViewClicked can tell the back image from tv_kaitong
        // by id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaitong, "method 'onViewClicked'");
    viewKaitong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes the guard below fire on any second call
    // before any field is touched.
    DailyMenuInquiryFreeModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameTitle = null;
    target.tvRight = null;
    target.imgDailypricinquiries = null;
    target.tvNameMarket = null;
    target.imgWeather = null;
    target.tvWeather = null;
    target.rbtFirstDailyPrice = null;
    target.rbtSecondDailyPrice = null;
    target.rbtThirdDailyPrice = null;
    target.rgDataChoiceDaily = null;
    target.ltvPriceRiseAndFall = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity
    // along with the views.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewKaitong.setOnClickListener(null);
    viewKaitong = null;
  }
}
