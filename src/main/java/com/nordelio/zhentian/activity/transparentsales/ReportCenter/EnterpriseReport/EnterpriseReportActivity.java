/*
 * Screen that pages between daily, monthly and yearly enterprise business reports, with three tab
 * labels above a ViewPager. onCreate takes the user id, login code and organisation id from the
 * launching Intent and hands them to each report fragment. It then wires up the pager, its tab
 * colouring and two drill-down callbacks that move from a coarser page to a finer one. The screen
 * registers with AppManager on create and is taken off it when finishing.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.EverydaykFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.MonthlyFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.YearFragment;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.http.ResponseCallback;

import java.util.ArrayList;

public class EnterpriseReportActivity extends FragmentActivity {

    @BindView(R.id.tv_everyday_enterprisereport)
    TextView tvEveryday;
    @BindView(R.id.tv_monthly_enterprisereport)
    TextView tvMonthly;
    @BindView(R.id.tv_year_enterprisereport)
    TextView tvYear;
    @BindView(R.id.viewPager_enterprisereport)
    ViewPager viewPager;
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;

    /**
     * Pager pages in order: index 0 is daily, 1 is monthly and 2 is yearly. changeState and
     * onViewClicked rely on this order.
     */
    private ArrayList<Fragment> fragments;
    EverydaykFragment everydaykFragment;
    MonthlyFragment monthlyFragment;
    YearFragment yearFragment;


    /**
     * Copied from the Intent extras. Each is null when the launcher did not supply it.
     */
    String user_id;
    String login_code;
    String org_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_report);
        ButterKnife.bind(this);
        AppManager.getInstance().register(this);
        Intent intent=getIntent();
        user_id=intent.getStringExtra("user_id");
        login_code=intent.getStringExtra("login_code");
        org_id=intent.getStringExtra("org_id");
        tvNameTitle.setText("企业经营报表");
        fragments =new ArrayList<>();
        // Fresh instances are made first so that a first launch has fragments. On recreation they
        // are replaced below.
        everydaykFragment =new EverydaykFragment();
        monthlyFragment =new MonthlyFragment();
        yearFragment=new YearFragment();
        if (savedInstanceState != null) {
            // After recreation the pager shows the fragments restored by the fragment manager, so
            // the ids and listeners below are set on those instances.
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                // instanceof is false for null, so any empty slots in the manager's list are
                // skipped.
                if (restored instanceof EverydaykFragment) {
                    everydaykFragment = (EverydaykFragment) restored;
                } else if (restored instanceof MonthlyFragment) {
                    monthlyFragment = (MonthlyFragment) restored;
                } else if (restored instanceof YearFragment) {
                    yearFragment = (YearFragment) restored;
                }
            }
        }
        // Ids are given before the adapter is attached, so each fragment already holds them when
        // the pager first adds it.
        everydaykFragment.setIds(user_id, login_code,org_id);
        monthlyFragment.setQuery(user_id, login_code,org_id);
        yearFragment.setReportParams(user_id, login_code,org_id);
        fragments.add(everydaykFragment);
        fragments.add(monthlyFragment);
        fragments.add(yearFragment);
        // With three pages, a limit of 2 keeps both other pages alive from any position. Switching
        // tabs therefore never destroys a report page.
        viewPager.setOffscreenPageLimit(2);
        // The page listener is not set yet, so the initial colouring of the daily tab is applied
        // by hand.
        changeState(0);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prepared instance rather than creating one, so the ids and callbacks
                // set here stay with the page.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Tab clicks and both drill-down callbacks change pages through setCurrentItem,
                // which reaches here, so tab colouring is done in this one place.
                changeState(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Monthly drill-down: the pager jumps to the daily page, and the string from the monthly
        // page becomes the daily page's selected date.
        monthlyFragment.setResponseCallback(new ResponseCallback() {
            @Override
            public void onResponse(String s) {
                viewPager.setCurrentItem(0);
                everydaykFragment.setSelectedDate(s);

            }
        });

        // Yearly drill-down: after switching to page 1, the string is passed to setMonth on the
        // monthly fragment.
        yearFragment.setListener(new ResponseCallback() {
            @Override
            public void onResponse(String s) {
                viewPager.setCurrentItem(1);
                monthlyFragment.setMonth(s);

            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The system back key finishes the screen without the back button's unregister. Only a
        // finishing screen is taken off, since unregister finishes one that is not.
        if (isFinishing()) {
            AppManager.getInstance().unregister(this);
        }
    }

    @OnClick({R.id.tv_everyday_enterprisereport, R.id.tv_monthly_enterprisereport, R.id.tv_year_enterprisereport, R.id.imv_actionbar_left_back})
    public void onViewClicked(View view) {
        // Each tab label maps to its pager index, and the colours follow through onPageSelected.
        switch (view.getId()) {
            case R.id.tv_everyday_enterprisereport:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_monthly_enterprisereport:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_year_enterprisereport:
                viewPager.setCurrentItem(2);
                break;
            case R.id.imv_actionbar_left_back:
                // The back icon relies on unregister to finish the screen, as the note in
                // onDestroy describes.
                AppManager.getInstance().unregister(this);
                break;
        }
    }

    /**
     * Colours the label for position purple and the other two grey. Any position other than 0 or 1
     * is treated as the yearly tab, so with three pages, 2 lands in the last branch.
     */
    private void changeState(int position){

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

}
