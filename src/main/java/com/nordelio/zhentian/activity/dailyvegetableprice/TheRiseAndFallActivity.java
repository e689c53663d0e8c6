/*
 * Shows two lists of vegetables, one of price rises and one of price falls, each headed by a radio
 * group of three period buttons. onCreate inflates the layout, binds the annotated views,
 * registers the activity with AppManager and wires the two radio groups. It then fills both lists
 * from fixed in-code items through RiseAdapter and FallAdapter. The back image in the action bar
 * hands the activity back to AppManager to finish.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.dailyvegetableprice.bean.FallItem;
import com.nordelio.zhentian.activity.dailyvegetableprice.bean.RiseItem;
import com.nordelio.zhentian.activity.dailyvegetableprice.adapter.FallAdapter;
import com.nordelio.zhentian.activity.dailyvegetableprice.adapter.RiseAdapter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class TheRiseAndFallActivity extends Activity {

    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.rbt_today_zhang)
    RadioButton rbtTodayZhang;
    @BindView(R.id.rbt_week_zhang)
    RadioButton rbtWeekZhang;
    @BindView(R.id.rbt_mouth_zhang)
    RadioButton rbtMouthZhang;
    @BindView(R.id.rg_zhang)
    RadioGroup rgZhang;
    @BindView(R.id.ltv_rise)
    CustomListView ltvRise;
    @BindView(R.id.rbt_today_die)
    RadioButton rbtTodayDie;
    @BindView(R.id.rbt_week_die)
    RadioButton rbtWeekDie;
    @BindView(R.id.rbt_mouth_die)
    RadioButton rbtMouthDie;
    @BindView(R.id.rg_die)
    RadioGroup rgDie;
    @BindView(R.id.ltv_fall)
    CustomListView ltvFall;

    /**
     * Created in onCreate and passed to the adapters built there.
     */
    List<RiseItem> riseItems;
    List<FallItem> fallItems;

    FallAdapter fallAdapter;
    RiseAdapter riseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_rise_and_fall);
        // Binding must come before initListeners, which dereferences rgZhang and rgDie; these
        // fields are null until bind runs.
        ButterKnife.bind(this);
        // Paired with the AppManager.finishActivity call in onViewClicked.
        AppManager.getInstance().addActivity(this);
        initListeners();
        fallItems = new ArrayList<FallItem>();
        riseItems = new ArrayList<RiseItem>();
        // The second argument is a display name and the third a percentage kept as text, so
        // "33.25%" is never parsed here. Fall items pass a single space as the first argument
        // where rise items pass an empty string.
        fallItems.add(new FallItem(" ", "油麦菜", "33.25%"));
        fallItems.add(new FallItem(" ", "大利生菜", "32.26%"));
        fallItems.add(new FallItem(" ", "番茄", "12.2%"));
        fallItems.add(new FallItem(" ", "青瓜", "13.3%"));

        riseItems.add(new RiseItem("", "土豆", "15.36%"));
        riseItems.add(new RiseItem("", "包菜", "15.32%"));
        riseItems.add(new RiseItem("", "小白菜", "0.36%"));

        // The adapters are built only after both lists are filled. The rise adapter goes to
        // ltvRise and the fall adapter to ltvFall.
        fallAdapter = new FallAdapter(this, fallItems);
        riseAdapter = new RiseAdapter(this, riseItems);
        ltvRise.setAdapter(riseAdapter);
        ltvFall.setAdapter(fallAdapter);
    }

    /**
     * Both listeners have one shape: for the newly checked id they set that button checked and its
     * two siblings unchecked. An id outside the three cases, such as the -1 a RadioGroup reports
     * when cleared, matches no case and changes nothing. Picking a period only moves the check
     * mark; neither list's data changes.
     */
    private void initListeners() {
        rgZhang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rbt_today_zhang:
                        rbtTodayZhang.setChecked(true);
                        rbtWeekZhang.setChecked(false);
                        rbtMouthZhang.setChecked(false);
                        break;
                    case R.id.rbt_week_zhang:
                        rbtTodayZhang.setChecked(false);
                        rbtWeekZhang.setChecked(true);
                        rbtMouthZhang.setChecked(false);
                        break;
                    case R.id.rbt_mouth_zhang:
                        rbtTodayZhang.setChecked(false);
                        rbtWeekZhang.setChecked(false);
                        rbtMouthZhang.setChecked(true);
                        break;
                }
            }
        });
        rgDie.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rbt_today_die:
                        rbtTodayDie.setChecked(true);
                        rbtWeekDie.setChecked(false);
                        rbtMouthDie.setChecked(false);
                        break;
                    case R.id.rbt_week_die:
                        rbtTodayDie.setChecked(false);
                        rbtWeekDie.setChecked(true);
                        rbtMouthDie.setChecked(false);
                        break;
                    case R.id.rbt_mouth_die:
                        rbtTodayDie.setChecked(false);
                        rbtWeekDie.setChecked(false);
                        rbtMouthDie.setChecked(true);
                        break;
                }
            }
        });
    }

    /**
     * Runs when imv_actionbar_left_back is clicked; the binding class routes the click here
     * through a debouncing listener.
     */
    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().finishActivity(this);
    }
}
