/*
 * Supplies fragments to a ViewPager in the order addFragment was called, with the page count equal
 * to the list size.
 */
package com.nordelio.zhentian.activity.main.fragment2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment适配器
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<Fragment>();


    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {

        // Null fragments are skipped, so getItem never returns null for any index below getCount.
        if (fragment != null){
            fragments.add(fragment);
        }
    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
