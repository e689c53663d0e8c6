/*
 * Binds DailyPriceInquiriesActivity's annotated fields to views under a root view and sends clicks
 * on the back image and tv_renew to the activity's onViewClicked. The constructor resolves each id
 * with ButterKnife's required lookups, which throw on a missing or mistyped view. It keeps both
 * clickable views so their listeners can be removed later. unbind clears target first, then nulls
 * every field and listener; a second call finds target null and throws IllegalStateException.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.CustomListView;

public class DailyPriceInquiriesActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private DailyPriceInquiriesActivity target;

  /**
   * This field and the next exist only so unbind can detach the listeners set on these two views.
   */
  private View viewLeftBack;

  private View viewRenew;

  @UiThread
  public DailyPriceInquiriesActivity_ViewBinding(final DailyPriceInquiriesActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvNameMarket = Utils.findRequiredViewAsType(source, R.id.tv_name_market, "field 'tvNameMarket'", TextView.class);
    target.tvTimeMarket = Utils.findRequiredViewAsType(source, R.id.tv_time_market, "field 'tvTimeMarket'", TextView.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTitleIndex = Utils.findRequiredViewAsType(source, R.id.tv_title_index, "field 'tvTitleIndex'", TextView.class);
    target.tvContextsIndex = Utils.findRequiredViewAsType(source, R.id.tv_contexts_index, "field 'tvContextsIndex'", TextView.class);
    target.tvFloatingIndex = Utils.findRequiredViewAsType(source, R.id.tv_floating_index, "field 'tvFloatingIndex'", TextView.class);
    target.tvPrecentage = Utils.findRequiredViewAsType(source, R.id.tv_precentage, "field 'tvPrecentage'", TextView.class);
    // Field and id names differ here: the chart field is filled from linechart_price_chart_monthly
    // and must be a LineChart, or the lookup throws.
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart_price_chart_monthly, "field 'linechart'", LineChart.class);
    target.rbtFirstDailyPrice = Utils.findRequiredViewAsType(source, R.id.rbt_first_daily_price, "field 'rbtFirstDailyPrice'", RadioButton.class);
    target.rbtSecondDailyPrice = Utils.findRequiredViewAsType(source, R.id.rbt_second_daily_price, "field 'rbtSecondDailyPrice'", RadioButton.class);
    target.rbtThirdDailyPrice = Utils.findRequiredViewAsType(source, R.id.rbt_third_daily_price, "field 'rbtThirdDailyPrice'", RadioButton.class);
    target.ltvPriceRiseAndFall = Utils.findRequiredViewAsType(source, R.id.ltv_price_rise_and_fall, "field 'ltvPriceRiseAndFall'", CustomListView.class);
    target.rlDailypricinquiries = Utils.findRequiredViewAsType(source, R.id.rl_dailypricinquiries, "field 'rlDailypricinquiries'", RelativeLayout.class);
    target.rgDataChoiceDaily = Utils.findRequiredViewAsType(source, R.id.rg_data_choice_daily, "field 'rgDataChoiceDaily'", RadioGroup.class);
    // The untyped lookup is enough because this view only receives a listener and is not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.imv_actionbar_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so a quick double tap on back calls finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renew, "method 'onViewClicked'");
    viewRenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners call the same method; onViewClicked tells them apart by the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field before anything else makes the guard trip on any
    // repeated call.
    DailyPriceInquiriesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameTitle = null;
    target.tvNameMarket = null;
    target.tvTimeMarket = null;
    target.imgWeather = null;
    target.tvWeather = null;
    target.tvTitleIndex = null;
    target.tvContextsIndex = null;
    target.tvFloatingIndex = null;
    target.tvPrecentage = null;
    target.linechart = null;
    target.rbtFirstDailyPrice = null;
    target.rbtSecondDailyPrice = null;
    target.rbtThirdDailyPrice = null;
    target.ltvPriceRiseAndFall = null;
    target.rlDailypricinquiries = null;
    target.rgDataChoiceDaily = null;

    // Detaching the listeners removes the captured reference to the activity held by each
    // anonymous listener.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewRenew.setOnClickListener(null);
    viewRenew = null;
  }
}
