/*
 * Hosts the daily, monthly and yearly sales detail reports as three swipeable pages, with a row of
 * tab labels above them. onCreate reads the user, login and organisation ids from the launching
 * intent and hands them to each fragment. It then fills the pager and links the fragments so that
 * a pick in a coarser report opens the finer one: a pick in the yearly report switches to the
 * monthly page, and a pick in the monthly report switches to the daily page. The tab clicks and
 * page swipes both go through updateTabColors, so the highlighted label follows the visible page.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.SalesDetailReportEverDaysFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.SalesDetailReportMonthlyFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.SalesDetailReportYearFragment;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.http.ResponseCallback;

import java.util.ArrayList;

public class SalesDetailReportActivity extends FragmentActivity {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

      @BindView(R.id.tv_everyday_receiviingdetailreport)
    TextView tvEveryday;
    @BindView(R.id.tv_monthly_receiviingdetailreport)
    TextView tvMonthly;
    @BindView(R.id.tv_year_receiviingdetailreport)
    TextView tvYear;
    @BindView(R.id.viewPager_salesdetailreport)
    ViewPager viewPager;

    /**
     * Pages in the order they were added; the list index is the pager position used by
     * updateTabColors, the tab clicks and the cross-fragment callbacks (0 daily, 1 monthly, 2
     * yearly).
     */
    private ArrayList<Fragment> fragments;
    SalesDetailReportEverDaysFragment everDaysFragment;
    SalesDetailReportMonthlyFragment monthlyFragment;

    SalesDetailReportYearFragment yearFragment;
    /**
     * Highlights one tab label in purple and greys the other two; positions 0 and 1 select daily
     * and monthly, and every other value, such as 2, selects yearly.
     */
    private void updateTabColors(int position) {
        if (position == 0) {
            tvEveryday.setTextColor(getResources().getColor(R.color.purple));
            tvMonthly.setTextColor(getResources().getColor(R.color.hui));
            tvYear.setTextColor(getResources().getColor(R.color.hui));
        }  else if (position == 1) {
            tvMonthly.setTextColor(getResources().getColor(R.color.purple));
            tvEveryday.setTextColor(getResources().getColor(R.color.hui));
            tvYear.setTextColor(getResources().getColor(R.color.hui));
        }else {
            tvYear.setTextColor(getResources().getColor(R.color.purple));
            tvMonthly.setTextColor(getResources().getColor(R.color.hui));
            tvEveryday.setTextColor(getResources().getColor(R.color.hui));
        }
    }

    /**
     * Copied from the intent extras in onCreate and passed on to all three fragments;
     * getStringExtra gives null when an extra is absent.
     */
    String userId;
    String loginCode;
    String orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_detail_report);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orgId = intent.getStringExtra("org_id");
        tvNameTitle.setText("销售明细记录查询表");
        // The pager starts on position 0, so the daily tab is highlighted before any page change
        // is reported.
        updateTabColors(0);
        fragments = new ArrayList<>();
        everDaysFragment = new SalesDetailReportEverDaysFragment();
        monthlyFragment = new SalesDetailReportMonthlyFragment();
        yearFragment = new SalesDetailReportYearFragment();
        if (savedInstanceState != null) {
            // After recreation the pager shows the fragments restored by the fragment manager, so
            // the ids and listeners below are set on those instances.
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof SalesDetailReportEverDaysFragment) {
                    everDaysFragment = (SalesDetailReportEverDaysFragment) restored;
                } else if (restored instanceof SalesDetailReportMonthlyFragment) {
                    monthlyFragment = (SalesDetailReportMonthlyFragment) restored;
                } else if (restored instanceof SalesDetailReportYearFragment) {
                    yearFragment = (SalesDetailReportYearFragment) restored;
                }
            }
        }

        // Each fragment takes the same three ids through its own setter; they are set before the
        // adapter is attached because the daily fragment sends its first request from
        // onCreateView.
        everDaysFragment.setParams(userId, loginCode,orgId);
        monthlyFragment.setQueryParams(userId, loginCode,orgId);
        yearFragment.setReportKeys(userId, loginCode,orgId);

        fragments.add(everDaysFragment);
        fragments.add(monthlyFragment);
        fragments.add(yearFragment);
        // getItem hands back the instances already built and stored in the list rather than
        // creating new ones, so the ids and listeners set here stay on the shown pages.
        FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }


        };

        viewPager.setAdapter(fragmentStatePagerAdapter);
        //设置监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes instead of tapping a label.
                updateTabColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A value picked in the monthly report moves the pager to the daily page and loads that
        // day there; selectDate parses the value as yyyy-MM-dd.
        monthlyFragment.setSaleDateListener(new ResponseCallback() {
            @Override
            public void onResult(String value) {
                viewPager.setCurrentItem(0);
                everDaysFragment.selectDate(value);
            }
        });

        // A value picked in the yearly report moves the pager to the monthly page and passes the
        // value to the monthly fragment.
        yearFragment.setSaleDateListener(new ResponseCallback() {
            @Override
            public void onResult(String value) {
                viewPager.setCurrentItem(1);
                monthlyFragment.checkMonthFormat(value);
            }
        });

        //setOffscreenPageLimit主要是设置viewpager的缓存窗口大小。默认是1
        viewPager.setOffscreenPageLimit(0);
    }
    /**
     * One handler for the back arrow and the three tab labels, routed by view id.
     */
    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_everyday_receiviingdetailreport, R.id.tv_monthly_receiviingdetailreport, R.id.tv_year_receiviingdetailreport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                // The activity was registered with AppManager in onCreate, so it is closed through
                // the same manager.
                AppManager.getInstance().finishActivity(SalesDetailReportActivity.this);
                break;
           case R.id.tv_everyday_receiviingdetailreport:
                // Colors are set directly as well as from onPageSelected, because ViewPager
                // reports a selection only when the page actually changes; tapping the current tab
                // still reapplies the highlight.
                updateTabColors(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_monthly_receiviingdetailreport:
                updateTabColors(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_year_receiviingdetailreport:
                updateTabColors(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }

}
