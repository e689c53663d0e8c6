/*
 * Hosts the receiving-detail report as three swipeable pages, daily, monthly and yearly, and keeps
 * the three header labels in step with the page shown. The user id, login code and org id come
 * from the launching Intent and are handed to every page before the adapter is set. When the
 * yearly page reports a value through its listener, the pager moves to the monthly page. When the
 * monthly page reports one, the pager moves to the daily page, so a selection drills down from
 * year to month to day.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.ReceiviingDetailReportEverdayFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.ReceiviingDetailReportMonthlyFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.ReceiviingDetailReportYearFragment;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.http.ResponseCallback;

import java.util.ArrayList;

public class ReceiviingDetailReportActivity extends FragmentActivity {

    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_everyday_receiviingdetailreport)
    TextView tvEveryday;
    @BindView(R.id.tv_monthly_receiviingdetailreport)
    TextView tvMonthly;
    @BindView(R.id.tv_year_receiviingdetailreport)
    TextView tvYear;
    @BindView(R.id.viewPager_receiviingdetailreport)
    ViewPager viewPager;

    /**
     * Copied from the Intent extras in onCreate. A missing extra leaves null, which is passed on
     * to the pages unchanged.
     */
    String userId, loginCode,orgId;
    private ArrayList<Fragment> fragments; // 存放fragment集合
    ReceiviingDetailReportEverdayFragment everydayFragment;
    ReceiviingDetailReportMonthlyFragment monthlyFragment;
    ReceiviingDetailReportYearFragment yearFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiviing_detail_report);
        ButterKnife.bind(this);
        // Registers with AppManager. The back button later removes it through the same manager.
        AppManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orgId = intent.getStringExtra("org_id");
        tvNameTitle.setText("收货明细记录查询表");
        fragments = new ArrayList<>();

        // 创建几个fragment
        everydayFragment= new ReceiviingDetailReportEverdayFragment();
        monthlyFragment = new ReceiviingDetailReportMonthlyFragment();
        yearFragment = new ReceiviingDetailReportYearFragment();
        if (savedInstanceState != null) {
            // After recreation the pager shows the fragments restored by the fragment manager, so
            // the ids and listeners below are set on those instances.
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof ReceiviingDetailReportEverdayFragment) {
                    everydayFragment = (ReceiviingDetailReportEverdayFragment) restored;
                } else if (restored instanceof ReceiviingDetailReportMonthlyFragment) {
                    monthlyFragment = (ReceiviingDetailReportMonthlyFragment) restored;
                } else if (restored instanceof ReceiviingDetailReportYearFragment) {
                    yearFragment = (ReceiviingDetailReportYearFragment) restored;
                }
            }
        }

        // 将几个fragment添加到集合中
        fragments.add(everydayFragment);
        fragments.add(monthlyFragment);
        fragments.add(yearFragment);

        // 将必要的参数传递给Fragment
        everydayFragment.setQueryParams(userId, loginCode,orgId);
        monthlyFragment.setQueryArgs(userId, loginCode, orgId);
        yearFragment.setQueryArgs(userId, loginCode, orgId);
        // With three pages, a limit of 2 keeps all of them attached whichever page is showing, so
        // a tab switch does not recreate their views.
        viewPager.setOffscreenPageLimit(2);
        // Page 0 shows first, so the daily label is highlighted before any page change fires.
        updateTabColors(0);
        // 给ViewPager添加适配器
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        // 给ViewPager设置页面改变监听器
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The monthly page's result is a string that the daily page parses as yyyy-MM-dd. The
        // pager moves to page 0 first, and then the daily page reloads for that day.
        monthlyFragment.setListener(new ResponseCallback() {
            @Override
            public void onResult(String data) {
                viewPager.setCurrentItem(0);
                everydayFragment.setDateFromString(data);
            }
        });

        // The yearly page's result is passed unchanged to the monthly page's selectMonth, after
        // page 1 is shown.
        yearFragment.setListener(new ResponseCallback() {
            @Override
            public void onResult(String data) {
                viewPager.setCurrentItem(1);
                monthlyFragment.selectMonth(data);
            }
        });
    }

    /**
     * Paints the label for position purple and the other two grey. Any position other than 0 or 1
     * is treated as the yearly page.
     */
    private void updateTabColors(int position) {
        if (position == 0) {
            tvEveryday.setTextColor(getResources().getColor(R.color.purple));
            tvMonthly.setTextColor(getResources().getColor(R.color.hui));
            tvYear.setTextColor(getResources().getColor(R.color.hui));
        } else if (position == 1) {
            tvMonthly.setTextColor(getResources().getColor(R.color.purple));
            tvEveryday.setTextColor(getResources().getColor(R.color.hui));
            tvYear.setTextColor(getResources().getColor(R.color.hui));
        } else {
            tvYear.setTextColor(getResources().getColor(R.color.purple));
            tvMonthly.setTextColor(getResources().getColor(R.color.hui));
            tvEveryday.setTextColor(getResources().getColor(R.color.hui));
        }

    }


    /**
     * Each of the three labels moves the pager to its own index, and the page listener then
     * recolours the labels.
     */
    @OnClick({R.id.tv_everyday_receiviingdetailreport, R.id.tv_monthly_receiviingdetailreport, R.id.tv_year_receiviingdetailreport, R.id.imv_actionbar_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_everyday_receiviingdetailreport:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_monthly_receiviingdetailreport:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_year_receiviingdetailreport:
                viewPager.setCurrentItem(2);
                break;
            case R.id.imv_actionbar_left_back:
                // Back hands closing to AppManager, the same manager this activity registered with
                // in onCreate.
                AppManager.getInstance().removeActivity(this);
                break;
        }
    }
}
