/*
 * Hosts the home fragment on its own in a bare FragmentActivity and checks what it builds from the
 * stub server's data and where each tap leads. openTab runs before every test and fills the
 * controller, host and root view that the tests share. The helpers tap a view or list item and
 * return the next intent the host started, and assertOpens checks the target screen, its "url"
 * extra and its title extra. The grid test also opens the started web screens to check the loaded
 * URL, title, headers and back button, and the last test recreates the host activity.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.common.CommonWebViewActivity;
import com.nordelio.zhentian.activity.everyday.VegetablePricesActivity;
import com.nordelio.zhentian.activity.moerfunctions.AgriculturaNewsMainActivity;
import com.nordelio.zhentian.activity.moerfunctions.InternatHaveFinshMainActivity;
import com.nordelio.zhentian.activity.supplyplatform.SupplyPlatformActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 首页 tab, with the pages it opens: an article, the seed list, the cost page and the hall pages. */
public class HomePageFragmentTest extends AppTest {

    /**
     * Kept so the recreate test can drive the host's lifecycle after setup.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity host;
    private View home;

    @Before
    public void openTab() {
        loginAs("13800000001");
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        HomePageFragment fragment = new HomePageFragment();
        // commitNow adds the fragment synchronously, so getView already returns its root on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        home = fragment.getView();
    }

    private static View row(ListView list, int position) {
        // Passing null as the convert view makes the adapter inflate a fresh row, so the row can
        // be read even if the list has not laid it out.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the view and returns the screen it started. */
    private Intent tap(View view) {
        click(view);
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // tap must be matched by exactly one read or later reads fall out of step.
        return shadowOf(host).getNextStartedActivity();
    }

    private Intent tapItem(ListView list, int position) {
        // The clicked view is null and the id is 0, so only the position reaches the list's item
        // listener.
        list.performItemClick(null, position, 0);
        return shadowOf(host).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, String url, String name, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        // CommonWebViewActivity carries its title under "title" and every other screen under
        // "name"; for example, the banner tap below expects an empty "title".
        assertEquals(name, intent.getStringExtra(screen == CommonWebViewActivity.class ? "title" : "name"));
    }

    @Test
    public void theTabShowsTheServersRowsAndEachRowOpensItsPage() {
        ListView news = home.findViewById(R.id.lvt_agricultural_new);
        ListView supply = home.findViewById(R.id.lvt_square_information);
        ListView goods = home.findViewById(R.id.lvt_commodity);
        // Only the news adapter is awaited; the supply and goods lists are read right after it, on
        // the assumption that they are filled in the same pass.
        waitFor(() -> news.getAdapter().getCount() > 0);
        assertEquals(5, news.getAdapter().getCount());
        assertEquals("产地直供助力蔬菜稳价保供", rowText(row(news, 0), R.id.tv_title_news));
        assertEquals(4, supply.getAdapter().getCount());
        assertEquals("王农发布了 #供求信息  消息", rowText(row(supply, 0), R.id.tv_contexts_square));
        assertEquals(2, goods.getAdapter().getCount());
        View seed = row(goods, 0);
        assertEquals("津研4号黄瓜种子", rowText(seed, R.id.tv_title_youzan));
        // A goods row shows the sale price and the old price, each with a ￥ prefix and two
        // decimals.
        assertEquals("￥19.80", rowText(seed, R.id.tv_money_new));
        assertEquals("￥25.00", rowText(seed, R.id.tv_money_old));

        // The news item, the buy button and the seed "more" link go to the in-app browser with a
        // page URL, while "more news" and a supply item open native screens.
        assertOpens(InternatHaveFinshMainActivity.class, "https://portal.example/News/info/6", "农业新闻", tapItem(news, 0));
        assertOpens(InternatHaveFinshMainActivity.class, "https://shop.example/Mall/Goods/info/101", "商品详情",
                tap(seed.findViewById(R.id.tv_buy_youzan)));
        assertOpens(InternatHaveFinshMainActivity.class, "https://shop.example/Mall/Seed/index", "种子列表",
                tap(home.findViewById(R.id.tv_more_zhongzi)));
        assertEquals(AgriculturaNewsMainActivity.class.getName(),
                tap(home.findViewById(R.id.tv_more_news)).getComponent().getClassName());
        assertEquals(SupplyPlatformActivity.class.getName(), tapItem(supply, 1).getComponent().getClassName());

        // the banner's pages are the server's adverts; a tap opens the advert's page
        ViewPager pages = (ViewPager) ((ConvenientBanner) home.findViewById(R.id.cb_news_banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        assertOpens(CommonWebViewActivity.class, "https://jg.agri-portal.example/Hall/Info/index", "",
                tap((View) pages.getAdapter().instantiateItem(pages, 1)));
    }

    @Test
    public void theGridOpensThePricesTheHallPagesAndTheCostPage() {
        GridView functions = home.findViewById(R.id.gv_home_page);
        // The grid has eight entries; this test taps positions 0 and 2 to 7, and position 1 is
        // never tapped.
        assertEquals(8, functions.getAdapter().getCount());
        assertEquals("军师论农", rowText(functions.getAdapter().getView(2, null, functions), R.id.tv_name_home_page_head));

        functions.performItemClick(null, 0, 0);
        assertEquals(VegetablePricesActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Each pair is the expected URL and title for grid positions 2 to 6, so hall[i] is checked
        // against item i + 2; the title expected at position 2 differs from the grid label checked
        // above.
        String[][] hall = {{"https://jg.agri-portal.example/Hall/Info/index", "军事论农"},
                {"https://jg.agri-portal.example/Hall/Index/signInfo", "每日签到"},
                {"https://jg.agri-portal.example/Hall/Guess/introduce", "行情竞猜"},
                {"https://jg.agri-portal.example/Hall/Lottery/index", "幸运转盘"},
                {"https://jg.agri-portal.example/Hall/Cal/introduce", "种植成本"}};
        // After the loop this holds the intent from position 6, which is then opened as a real
        // screen.
        Intent page = null;
        for (int i = 0; i < hall.length; i++) {
            functions.performItemClick(null, i + 2, 0);
            page = shadowOf(host).getNextStartedActivity();
            assertOpens(CommonWebViewActivity.class, hall[i][0], hall[i][1], page);
        }
        CommonWebViewActivity web = open(CommonWebViewActivity.class, page);
        assertEquals("种植成本", text(web, R.id.own2_web_title));
        // The web screen loads exactly the URL it received in the "url" extra.
        assertEquals(hall[4][0], shadowOf((WebView) web.findViewById(R.id.own2_web_view)).getLastLoadedUrl());
        click(web, R.id.own2_web_back);
        assertTrue(web.isFinishing());

        // 流通成本 opens in the app browser, which passes the signed-in user to the page
        functions.performItemClick(null, 7, 0);
        Intent cost = shadowOf(host).getNextStartedActivity();
        assertOpens(InternatHaveFinshMainActivity.class, "https://jg.agri-portal.example/Hall/Cir/introduce", "流通成本", cost);
        InternatHaveFinshMainActivity browser = open(InternatHaveFinshMainActivity.class, cost);
        assertEquals("流通成本", text(browser, R.id.tv_name_title));
        WebView view = browser.findViewById(R.id.wbv_thml);
        assertEquals("https://jg.agri-portal.example/Hall/Cir/introduce", shadowOf(view).getLastLoadedUrl());
        // The in-app browser passes the signed-in user as extra request headers: "userId" holds
        // the user id and "loginCode" holds that user's token from the stub server's users table.
        assertEquals("1", shadowOf(view).getLastAdditionalHttpHeaders().get("userId"));
        assertEquals(Store.str(server.store.find("users", "user_id", "1"), "token"),
                shadowOf(view).getLastAdditionalHttpHeaders().get("loginCode"));
        click(browser, R.id.imv_actionbar_left_back);
        assertTrue(browser.isFinishing());
    }

    @Test
    public void theTabIsBuiltAgainWhenItsScreenIsRecreated() {
        // recreate destroys and rebuilds the host, and the fragment manager restores the fragment
        // itself, so the test reads the fragment back from the manager rather than from a field.
        controller.recreate();
        HomePageFragment restored = (HomePageFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertNotNull(restored.getView().findViewById(R.id.gv_home_page));
        // Runs the rebuilt host through to destroy so it is torn down at the end of the test.
        controller.pause().stop().destroy();
    }
}
