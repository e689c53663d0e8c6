package com.nordelio.zhentian.activity.main;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myutils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its five tabs. */
public class MainActivityTest extends AppTest {

    @Before
    public void logIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAs("13800000001");
    }

    @After
    public void logOut() {
        AppPreferences.getInstance().saveLoginInfo("", "", "", "", "", "", "", "", false);
        EMClient.getInstance().logout(true);
    }

    private static MainActivity openMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("frome", "LoginActivity");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void fiveTabsSwitchAndTheMallOpensItsPage() {
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.vPg_main_fr);
        CommonTabLayout tabs = main.findViewById(R.id.common_tab_layout);
        ViewGroup bar = (ViewGroup) tabs.getChildAt(0);
        assertEquals(5, bar.getChildCount());
        for (int tab : new int[]{1, 3, 4, 0}) {
            bar.getChildAt(tab).performClick();
            assertEquals(tab, pager.getCurrentItem());
            assertEquals(tab, tabs.getCurrentTab());
        }
        shadowOf(main).clearNextStartedActivities();
        bar.getChildAt(2).performClick();
        Intent mall = shadowOf(main).getNextStartedActivity();
        assertEquals(NSCActivity.class.getName(), mall.getComponent().getClassName());
        shadowOf(main).receiveResult(mall, 10, null);
        assertEquals(0, pager.getCurrentItem());
    }
}
