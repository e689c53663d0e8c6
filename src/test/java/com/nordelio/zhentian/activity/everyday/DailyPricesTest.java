/*
 * Covers choosing a market, that market's daily price list and one product's price detail, each
 * test logged in as 13800000002. The tests find views by their text with findText and read the
 * intents a screen starts through shadowOf. Some tests change the server's data or wrap one of its
 * replies with editReply before or during a screen, to reach a missing fee section or an empty
 * month. clickRow is shared with HistoryPricesTest.
 */
package com.nordelio.zhentian.activity.everyday;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.nordelio.zhentian.myview.MyLineChart;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


import static com.nordelio.zhentian.ChatTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Choose a market, its daily price list, one product's price detail. */
public class DailyPricesTest extends AppTest {

    /** Clicks the list row that shows text. */
    public static void clickRow(View list, String text) {
        // The text itself is the failure message, so a missing row names the text it was looking
        // for.
        View row = findText(list, text);
        assertNotNull(text, row);
        // Climbs from the matched text to the RecyclerView's direct child, the whole row, so the
        // click lands on the row and not on the inner text view; text outside a RecyclerView would
        // run the climb off the view tree.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void marketsAreSplitByMembershipAndOpenTheirPrices() {
        loginAs("13800000002");
        VegetablePricesActivity markets = Robolectric.buildActivity(VegetablePricesActivity.class).setup().get();
        View list = markets.findViewById(R.id.recyclerview);
        // The not-bought heading appears only once the market reply has been shown.
        waitFor(() -> findText(list, "未购买市场") != null);
        // The return value is not needed, since the call only measures and lays out the list on a
        // 480x1600 screen so that rows further down get created.
        rows(list); // lays out the rows below the banner too
        assertNotNull(findText(list, "已购买市场"));
        // tv_model is looked up inside the market name's parent, so it is that market's own mode
        // label; the two markets carry the two different modes.
        assertEquals("[消费模式]", ((TextView) ((View) findText(list, "北京新发地农产品批发市场").getParent())
                .findViewById(R.id.tv_model)).getText().toString());
        assertEquals("[免费模式]", ((TextView) ((View) findText(list, "寿光农产品物流园").getParent())
                .findViewById(R.id.tv_model)).getText().toString());

        clickRow(list, "北京新发地农产品批发市场");
        // The market list starts the price list for a result, unlike the price list, which starts
        // the product screen with getNextStartedActivity.
        Intent prices = shadowOf(markets).getNextStartedActivityForResult().intent;
        assertEquals(PricesListActivity.class.getName(), prices.getComponent().getClassName());
        assertEquals("1", prices.getStringExtra("marketId"));
    }

    @Test
    public void memberSeesTheMarketsPricesByDayAndOpensAProduct() {
        loginAs("13800000002");
        // a single prize winner makes a marquee page of its own
        server.store.find("price_markets", "market_id", "1").getAsJsonArray("roll_data").remove(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PricesListActivity.class).putExtra("marketId", "1");
        PricesListActivity prices = open(PricesListActivity.class, intent);
        // getRootView widens the search to the whole window, so findText sees the list, the
        // marquee and the date tabs together.
        View screen = prices.findViewById(R.id.layout_header).getRootView();
        waitFor(() -> findText(screen, "大白菜") != null);
        assertEquals("新发地蔬菜价格指数", text(prices, R.id.tv_index_title));
        assertNotNull(findText(screen, "王农获得了菜价会员月票"));
        // The parent of the product name holds that row's today and yesterday columns.
        View cabbage = (View) findText(screen, "大白菜").getParent();
        assertEquals("0.80", rowText(cabbage, R.id.tv_today));
        assertEquals("0.85", rowText(cabbage, R.id.tv_yesterday));

        // the yesterday tab lists yesterday's prices against the day before
        findText(screen, new SimpleDateFormat("MM月dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 86400000L)))
                .performClick();
        // The day before yesterday's price 0.90 only shows once the yesterday tab's reply has
        // loaded, and then yesterday's 0.85 moves into the today column.
        waitFor(() -> findText(screen, "0.90") != null);
        cabbage = (View) findText(screen, "大白菜").getParent();
        assertEquals("0.85", rowText(cabbage, R.id.tv_today));

        clickRow(screen, "大白菜");
        // The product screen's intent is read with getNextStartedActivity and carries the product
        // as breedId, 103 for this row.
        Intent info = shadowOf(prices).getNextStartedActivity();
        assertEquals(PricesInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("103", info.getStringExtra("breedId"));
    }

    @Test
    public void productDetailShowsTodaysPricesFeesAndMonthCharts() {
        loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PricesInfoActivity.class)
                .putExtra("marketId", "1").putExtra("breedId", "101");
        PricesInfoActivity info = open(PricesInfoActivity.class, intent);
        MyLineChart chart = info.findViewById(R.id.line_chart);
        // Both the chart data and the visible history button are set only after the detail reply,
        // so waiting for both avoids checking a half-filled screen.
        waitFor(() -> chart.getData() != null && info.findViewById(R.id.btn_query_history).getVisibility() == View.VISIBLE);
        View screen = chart.getRootView();
        assertNotNull(findText(screen, "山东寿光"));
        assertNotNull(findText(screen, "河北青县"));
        assertEquals("0.02", text(info, R.id.tv_jinchang));
        Calendar now = Calendar.getInstance();
        // This month's chart has one entry per day up to today, so on the 17th it holds 17
        // entries.
        assertEquals(now.get(Calendar.DAY_OF_MONTH), chart.getData().getEntryCount());

        // last month's tab draws that month's daily prices
        now.add(Calendar.MONTH, -1);
        // Calendar.MONTH counts from 0, hence the +1 to match the tab's label; in January the step
        // back gives MONTH 11, so the tab labelled 12 is tapped.
        findText(screen, String.valueOf(now.get(Calendar.MONTH) + 1)).performClick();
        // A past month is drawn in full, so the count is that month's length, for example 28
        // entries for a February outside a leap year, or 31 for December.
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == now.getActualMaximum(Calendar.DAY_OF_MONTH));

        // back on this month before any of its prices, the chart is left empty without an error
        editReply("Api/Price/dayPriceMonth", data -> data.add("price_month", new JsonArray()));
        ((ViewGroup) ((ViewGroup) info.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(2).performClick();
        // The tab strip is the tab layout's first child, and its child 2 is the third tab; the
        // chart's data going back to null shows that the empty reply was applied.
        waitFor(() -> chart.getData() == null);
        // No toast at all may appear, so an empty month is not reported as an error.
        assertNull(ShadowToast.getTextOfLatestToast());

        info.findViewById(R.id.btn_query_history).performClick();
        Intent history = shadowOf(info).getNextStartedActivity();
        assertEquals(HistoryInfoActivity.class.getName(), history.getComponent().getClassName());
    }

    @Test
    public void productDetailWithoutAFeeSectionHidesTheFees() {
        loginAs("13800000002");
        // The edit is registered before the screen opens, so its very first detail reply already
        // lacks the fee block.
        editReply("Api/Price/dayPriceInfo", data -> data.getAsJsonObject("is_buy_data").remove("extra_market_fee"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PricesInfoActivity.class)
                .putExtra("marketId", "1").putExtra("breedId", "101");
        PricesInfoActivity info = open(PricesInfoActivity.class, intent);
        // Waiting for an origin name makes sure the reply has been handled before the fee
        // section's visibility is read.
        waitFor(() -> findText(info.findViewById(R.id.line_chart).getRootView(), "山东寿光") != null);
        assertEquals(View.GONE, info.findViewById(R.id.layout_market_fee).getVisibility());
    }
}
