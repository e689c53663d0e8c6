package com.nordelio.zhentian.activity.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.common.CommonWebViewActivity;
import com.nordelio.zhentian.activity.main.MainActivity;
import com.nordelio.zhentian.activity.moerfunctions.InternatHaveFinshMainActivity;
import com.nordelio.zhentian.been.HomeBean;
import com.nordelio.zhentian.myutils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11, 13 and 14: the home tab, and the pages it opens in the app's browsers. */
public class HomePageFragmentTest extends AppTest {
    private MainActivity main;

    @Before
    public void openMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("frome", "LoginActivity");
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @After
    public void logOut() {
        AppPreferences.getInstance().saveLoginInfo("", "", "", "", "", "", "", "", false);
        EMClient.getInstance().logout(true);
    }

    private Intent next() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void homeShowsTheServersRowsAndOpensNewsSeedsAndCostsInTheBrowser() {
        ListView news = main.findViewById(R.id.lvt_agricultural_new);
        ListView goods = main.findViewById(R.id.lvt_commodity);
        GridView grid = main.findViewById(R.id.gv_home_page);
        waitFor(() -> news.getAdapter().getCount() > 0);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals(5, news.getAdapter().getCount());
        assertEquals("产地直供助力蔬菜稳价保供", ((HomeBean.NewsBean) news.getAdapter().getItem(0)).getTitle());
        assertEquals(2, goods.getAdapter().getCount());
        assertEquals(server.store.all("squares", null, null).size(),
                ((ListView) main.findViewById(R.id.lvt_square_information)).getAdapter().getCount());

        // a news row, 种子列表 and the 流通成本 button open the in-app browser
        shadowOf(main).clearNextStartedActivities();
        shadowOf(news).performItemClick(0);
        Intent article = next();
        assertEquals(InternatHaveFinshMainActivity.class.getName(), article.getComponent().getClassName());
        main.findViewById(R.id.tv_more_zhongzi).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://shop.example/Mall/Seed/index", next().getStringExtra("url"));
        shadowOf(grid).performItemClick(7);
        assertEquals("流通成本", next().getStringExtra("name"));

        InternatHaveFinshMainActivity page = Robolectric.buildActivity(InternatHaveFinshMainActivity.class, article).setup().get();
        assertEquals("农业新闻", ((TextView) page.findViewById(R.id.tv_name_title)).getText().toString());
        WebView web = page.findViewById(R.id.wbv_thml);
        assertEquals("https://portal.example/News/info/6", shadowOf(web).getLastLoadedUrl());
        assertEquals("1", shadowOf(web).getLastAdditionalHttpHeaders().get("userId"));
    }

    @Test
    public void hallButtonsAndTheBannerOpenTheirWebPages() {
        GridView grid = main.findViewById(R.id.gv_home_page);
        ConvenientBanner<?> banner = main.findViewById(R.id.cb_news_banner);
        ViewPager bannerPages = (ViewPager) banner.getChildAt(0);
        waitFor(() -> bannerPages.getAdapter() != null && bannerPages.getChildCount() > 0);
        assertEquals(2, bannerPages.getAdapter().getCount());

        shadowOf(main).clearNextStartedActivities();
        shadowOf(grid).performItemClick(4);
        Intent guess = next();
        assertEquals(CommonWebViewActivity.class.getName(), guess.getComponent().getClassName());
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, guess).setup().get();
        assertEquals("行情竞猜", ((TextView) page.findViewById(R.id.own2_web_title)).getText().toString());
        assertEquals("https://jg.agri-portal.example/Hall/Guess/introduce",
                shadowOf((WebView) page.findViewById(R.id.own2_web_view)).getLastLoadedUrl());

        bannerPages.getChildAt(0).performClick();
        Intent help = next();
        assertEquals(CommonWebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://portal.example/Support/Index/index", help.getStringExtra("url"));
    }
}
