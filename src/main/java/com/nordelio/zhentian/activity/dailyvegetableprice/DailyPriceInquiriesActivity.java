/*
 * Shows five fixed produce price rows in a custom list view under a header of market, weather and
 * index views plus a line chart, and keeps three radio buttons in one group mutually checked.
 * onCreate inflates the layout, binds the fields through ButterKnife, registers the activity with
 * AppManager, installs the radio listener, then builds the row list and attaches it through the
 * adapter. The back image finishes the activity through AppManager; clicks reach onViewClicked
 * through the generated binding class.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.dailyvegetableprice.bean.DailyPriceInquiryItem;
import com.nordelio.zhentian.activity.dailyvegetableprice.adapter.DailyPriceInquiriesAdapter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class DailyPriceInquiriesActivity extends Activity {
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_name_market)
    TextView tvNameMarket;
    @BindView(R.id.tv_time_market)
    TextView tvTimeMarket;
    @BindView(R.id.img_weather)
    ImageView imgWeather;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_title_index)
    TextView tvTitleIndex;
    @BindView(R.id.tv_contexts_index)
    TextView tvContextsIndex;
    @BindView(R.id.tv_floating_index)
    TextView tvFloatingIndex;
    @BindView(R.id.tv_precentage)
    TextView tvPrecentage;
    @BindView(R.id.linechart_price_chart_monthly)
    LineChart linechart;
    /**
     * Row data for ltvPriceRiseAndFall; it is filled only in onCreate and shared with the adapter.
     */
    List<DailyPriceInquiryItem> priceItems;
    DailyPriceInquiriesAdapter adapter;
    @BindView(R.id.rbt_first_daily_price)
    RadioButton rbtFirstDailyPrice;
    @BindView(R.id.rbt_second_daily_price)
    RadioButton rbtSecondDailyPrice;
    @BindView(R.id.rbt_third_daily_price)
    RadioButton rbtThirdDailyPrice;
    @BindView(R.id.ltv_price_rise_and_fall)
    CustomListView ltvPriceRiseAndFall;
    @BindView(R.id.rl_dailypricinquiries)
    RelativeLayout rlDailypricinquiries;
    @BindView(R.id.rg_data_choice_daily)
    RadioGroup rgDataChoiceDaily;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_price_inquiries);
        // Must follow setContentView, since every bound id is looked up in the inflated layout and
        // a missing one makes the bind throw.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);

        // Safe to call before the list is built because it touches only the radio views, which are
        // bound by now.
        setupRadioGroupListener();

        priceItems=new ArrayList<>();
        // Each row takes five strings, so prices and the percentage stay as display text with no
        // numeric handling.
        priceItems.add(new DailyPriceInquiryItem("真甜紫贝天","KG","18.20","23.30","15.00%"));
        priceItems.add(new DailyPriceInquiryItem("油麦菜","KG","18.20","23.30","15.00%"));
        priceItems.add(new DailyPriceInquiryItem("番茄","KG","18.20","18.20","15.00%"));
        priceItems.add(new DailyPriceInquiryItem("娃娃菜","包","14.20","12.30","15.00%"));
        priceItems.add(new DailyPriceInquiryItem("宁夏菜心","包","0.18","0.21","15.00%"));
        // The adapter gets this same list instance after all five rows are added, so the list view
        // starts with those rows.
        adapter=new DailyPriceInquiriesAdapter(this,priceItems);
        ltvPriceRiseAndFall.setAdapter(adapter);
    }

    /**
     * 实现RadioGroup中的Radio Button互斥选中效果
     */
    private void setupRadioGroupListener(){
        rgDataChoiceDaily.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The argument is the newly checked button's id; each case sets that button
                // checked and the other two unchecked, e.g. rbt_third_daily_price leaves only the
                // third one checked.
                switch (i){
                    case R.id.rbt_first_daily_price:
                        rbtFirstDailyPrice.setChecked(true);
                        rbtSecondDailyPrice.setChecked(false);
                        rbtThirdDailyPrice.setChecked(false);

                        break;
                    case R.id.rbt_second_daily_price:
                        rbtFirstDailyPrice.setChecked(false);
                        rbtSecondDailyPrice.setChecked(true);
                        rbtThirdDailyPrice.setChecked(false);
                        break;
                    case R.id.rbt_third_daily_price:
                        rbtFirstDailyPrice.setChecked(false);
                        rbtSecondDailyPrice.setChecked(false);
                        rbtThirdDailyPrice.setChecked(true);
                        break;
                    // Ids outside the three buttons, including -1 when the group's check is
                    // cleared, change nothing.
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_renew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                // Closes this screen through AppManager, the same registry the activity joined in
                // onCreate.
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_renew:
                break;
        }
    }
}
