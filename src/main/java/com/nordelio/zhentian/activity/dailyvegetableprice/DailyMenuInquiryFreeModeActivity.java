/*
 * Shows a fixed list of five produce rows in a custom list view and keeps three radio buttons in
 * one group mutually checked. onCreate inflates the layout, binds the annotated fields through
 * ButterKnife, registers the activity with AppManager, builds the row list, hands it to the
 * adapter and finally installs the radio group listener. Clicks on the back image and the
 * tv_kaitong view reach onViewClicked through the generated binding class, which dispatches on the
 * clicked view's id.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.dailyvegetableprice.bean.DailyMenuInquiryItem;
import com.nordelio.zhentian.activity.dailyvegetableprice.adapter.DailyMenuInquiryFreeModeAdapter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class DailyMenuInquiryFreeModeActivity extends Activity {
    /**
     * Row data for the price list; it is filled once in onCreate and passed to the adapter, so the
     * list view shows exactly these entries.
     */
    List<DailyMenuInquiryItem> menuItems;
    DailyMenuInquiryFreeModeAdapter adapter;

    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_dailypricinquiries)
    ImageView imgDailypricinquiries;
    @BindView(R.id.tv_name_market)
    TextView tvNameMarket;
    @BindView(R.id.img_weather)
    ImageView imgWeather;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.rbt_first_daily_price)
    RadioButton rbtFirstDailyPrice;
    @BindView(R.id.rbt_second_daily_price)
    RadioButton rbtSecondDailyPrice;
    @BindView(R.id.rbt_third_daily_price)
    RadioButton rbtThirdDailyPrice;
    @BindView(R.id.rg_data_choice_daily)
    RadioGroup rgDataChoiceDaily;
    @BindView(R.id.ltv_price_rise_and_fall)
    CustomListView ltvPriceRiseAndFall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_menu_inquiry_free_mode);
        // Must run after setContentView, because the binding looks each id up in the inflated
        // layout; an id missing from the layout makes the bind throw instead of leaving a null
        // field.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        menuItems=new ArrayList<>();
        // Each row takes five strings, so the prices and the percentage stay text and no
        // arithmetic is done on them here.
        menuItems.add(new DailyMenuInquiryItem("真甜紫贝天","KG","18.20","23.30","15.00%"));
        menuItems.add(new DailyMenuInquiryItem("油麦菜","KG","18.20","23.30","15.00%"));
        menuItems.add(new DailyMenuInquiryItem("番茄","KG","18.20","18.20","15.00%"));
        menuItems.add(new DailyMenuInquiryItem("娃娃菜","包","14.20","12.30","15.00%"));
        menuItems.add(new DailyMenuInquiryItem("宁夏菜心","包","0.18","0.21","15.00%"));
        // The adapter receives this same list instance, so the five rows above must be added
        // before it is attached.
        adapter=new DailyMenuInquiryFreeModeAdapter(this,menuItems);
        ltvPriceRiseAndFall.setAdapter(adapter);

        // Installed only after ButterKnife.bind, since rgDataChoiceDaily is null until binding
        // fills it.
        setupRadioGroupListener();

    }

    /**
     * 实现RadioGroup中的Radio Button互斥选中效果
     */
    private void setupRadioGroupListener(){
        rgDataChoiceDaily.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The argument is the id of the newly checked button; each case explicitly checks
                // that button and unchecks the other two, e.g. id rbt_second_daily_price leaves
                // only the second one checked.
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
                    // Any other id, such as -1 when the group's check is cleared, leaves all three
                    // buttons as they are.
                    default:
                        break;
                }
            }
        });
    }


    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_kaitong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                break;
            case R.id.tv_kaitong:
                break;
        }
    }
}
