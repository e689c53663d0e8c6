/*
 * Covers the yearly price flow: choosing a market, its products split by purchase, one product's
 * history, and buying a product that has not been bought. Every test logs in as 13800000002 and
 * opens screens either with Robolectric or by intent. The history test also grows the stored price
 * series and pages back through the month row with pageBack, shownMonths and months. The buying
 * test follows the started intents from the product list through the plan screen to payment and
 * ends on the order row in the server's price_orders table.
 */
package com.nordelio.zhentian.activity.everyday;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nordelio.zhentian.AppTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.buySystem.PlaceOrderActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.SubmitOrderActivity;
import com.nordelio.zhentian.adapter.HistoryDataAdapter;
import com.nordelio.zhentian.been.GreensBreedBean.BreedBean;
import com.nordelio.zhentian.been.HistoryInfoDateBean;
import com.nordelio.zhentian.myview.MyLineChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stubserver.Store;

import static com.nordelio.zhentian.activity.everyday.DailyPricesTest.clickRow;
import static com.nordelio.zhentian.ChatTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Choose a market for yearly prices, its products by purchase, one product's history, buying it. */
public class HistoryPricesTest extends AppTest {

    @Test
    public void marketsWithHistoryOpenTheirProducts() {
        loginAs("13800000002");
        HistoryPricesActivity markets = Robolectric.buildActivity(HistoryPricesActivity.class).setup().get();
        View list = markets.findViewById(R.id.recyclerview);
        // The heading shows only once the market reply has filled the list.
        waitFor(() -> findText(list, "选择市场") != null);
        assertNotNull(findText(list, "寿光农产品物流园"));
        clickRow(list, "北京新发地农产品批发市场");
        // The market screen starts the product list without asking for a result, so
        // getNextStartedActivity sees it.
        Intent products = shadowOf(markets).getNextStartedActivity();
        assertEquals(HistoryListActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("1", products.getStringExtra("marketId"));
    }

    @Test
    public void historyShowsTheYearChartAndAChosenMonthsDailyPrices() {
        loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryInfoActivity.class)
                .putExtra("marketId", "1").putExtra("productId", "101");
        HistoryInfoActivity info = open(HistoryInfoActivity.class, intent);
        MyLineChart chart = info.findViewById(R.id.line_chart);
        waitFor(() -> chart.getData() != null);
        assertEquals(13, chart.getData().getEntryCount());
        LinearLayout table = info.findViewById(R.id.layout_history_prices);
        Calendar month = Calendar.getInstance();
        // The daily table starts on the first day of the shown month, formatted MM-01, and the
        // screen opens on the current month.
        assertEquals(new SimpleDateFormat("MM-01", Locale.CHINA).format(month.getTime()),
                rowText(table, R.id.tv_date_table0));

        // picking last month shows its daily prices
        month.add(Calendar.MONTH, -1);
        View screen = chart.getRootView();
        // Month entries are labelled yy-MM, so the label of the month before now picks that
        // month's row.
        clickRow(screen, new SimpleDateFormat("yy-MM", Locale.CHINA).format(month.getTime()));
        // The table holds six days to a row, and (days + 5) / 6 rounds up: a 31-day month gives 36
        // / 6 = 6 rows, and a 30-day month gives 35 / 6 = 5.
        waitFor(() -> table.getChildCount() == (month.getActualMaximum(Calendar.DAY_OF_MONTH) + 5) / 6);
        assertEquals(new SimpleDateFormat("MM-01", Locale.CHINA).format(month.getTime()),
                rowText(table, R.id.tv_date_table0));

        // with seventeen months of history, paging back shows eight months a page down to the earliest
        JsonArray prices = server.store.find("price_months", "product_id", "101").getAsJsonArray("prices");
        // Four more monthly prices bring the stored series to the seventeen months that the paging
        // checks count.
        for (int i = 0; i < 4; i++) {
            prices.add("2.50");
        }
        // A new screen is opened so that the longer series is fetched, since the first screen's
        // date row was built from the old reply.
        RecyclerView dates = open(HistoryInfoActivity.class, intent).findViewById(R.id.rv_date);
        waitFor(() -> dates.getAdapter().getItemCount() > 0);
        // The first page is the eight months from seven months back to this month; one page back
        // gives -15 to -8, and the next gives only -16, the earliest of seventeen months.
        assertEquals(months(-7, 0), shownMonths(dates));
        pageBack(dates);
        assertEquals(months(-15, -8), shownMonths(dates));
        pageBack(dates);
        assertEquals(months(-16, -16), shownMonths(dates));
    }

    @Test
    public void historyWithoutAYearlySeriesShowsWithoutAnError() {
        loginAs("13800000002");
        editReply("Api/Price/yearPriceInfo", data -> data.getAsJsonObject("is_buy_data").add("price_year", new JsonArray()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryInfoActivity.class)
                .putExtra("marketId", "1").putExtra("productId", "101");
        LinearLayout table = open(HistoryInfoActivity.class, intent).findViewById(R.id.layout_history_prices);
        waitFor(() -> table.getChildCount() > 0);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Taps the first month shown, then the gap before it, which pages back. */
    private static void pageBack(RecyclerView dates) {
        // Position 1 is the first month shown and position 0 is the gap before it, so they are
        // tapped in that order.
        for (int position : new int[]{1, 0}) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // past the double-tap guard
            // rows() lays the list out again before each tap, so the view holder for the position
            // exists even after the adapter has changed.
            rows(dates).findViewHolderForAdapterPosition(position).itemView.performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** The months (yyyyMM) the date row shows. */
    private static List<String> shownMonths(RecyclerView dates) {
        List<String> shown = new ArrayList<>();
        for (HistoryInfoDateBean date : ((HistoryDataAdapter) dates.getAdapter()).getList()) {
            // Entries with an empty price_date are not months, such as the gap that pages back, so
            // they are left out of the comparison.
            if (!date.getPrice_date().isEmpty()) {
                shown.add(date.getPrice_date());
            }
        }
        return shown;
    }

    /** The months from {@code from} to {@code to} months after this one, as yyyyMM. */
    private static List<String> months(int from, int to) {
        List<String> months = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            Calendar month = Calendar.getInstance();
            // Fixing the day at 1 keeps every result on the first of its month, whatever today's
            // date, and the yyyyMM format then reads off the month that the add lands in.
            month.set(Calendar.DATE, 1);
            month.add(Calendar.MONTH, i);
            months.add(new SimpleDateFormat("yyyyMM", Locale.CHINA).format(month.getTime()));
        }
        return months;
    }

    @Test
    public void productsAreSplitByPurchaseAndBuyingOnePlacesAnUnpaidOrder() {
        loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryListActivity.class).putExtra("marketId", "1");
        HistoryListActivity products = open(HistoryListActivity.class, intent);
        ExpandableListView notBought = products.findViewById(R.id.expandable_lv);
        // The not-bought products come in three type groups, and the first group is checked by its
        // type name.
        waitFor(() -> notBought.getExpandableListAdapter().getGroupCount() == 3);
        assertEquals("茄果类", ((BreedBean) notBought.getExpandableListAdapter().getGroup(0)).getProduct_type_name());
        View bought = products.findViewById(R.id.rv_buy_breen);
        // The bought products sit in a separate RecyclerView, and their rows open the history
        // screen with the productId.
        waitFor(() -> findText(bought, "黄瓜") != null);
        clickRow(bought, "黄瓜");
        Intent history = shadowOf(products).getNextStartedActivity();
        assertEquals(HistoryInfoActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("101", history.getStringExtra("productId"));

        // a product not bought offers the membership; its plans lead to the payment screen
        GridView grid = (GridView) notBought.getExpandableListAdapter().getChildView(0, 0, true, null, notBought)
                .findViewById(R.id.gridview);
        // A null view is enough for performItemClick here; item 1 of the first group's grid is the
        // product whose order must later carry product_id 105.
        grid.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        // The membership offer opens as a dialog, so its button is searched for in the latest
        // dialog's window.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去开通").performClick();
        Intent toOrder = shadowOf(products).getNextStartedActivity();
        SubmitOrderActivity order = open(SubmitOrderActivity.class, toOrder);
        ListView plans = order.findViewById(R.id.ltv_submit_order);
        // The plan list is filled from a server reply, so the test waits for its two plans.
        waitFor(() -> plans.getAdapter().getCount() == 2);
        assertEquals("北京新发地农产品批发市场 青椒 历史菜价",
                text(order, R.id.tv_name_edition_submit));
        ((CheckBox) order.findViewById(R.id.checkbox_contract_clause_submit)).setChecked(true);
        // The contract box is ticked before the first plan's yearly button is pressed.
        plans.getAdapter().getView(0, null, plans).findViewById(R.id.bt_kaitong_year).performClick();
        // The plan screen starts the payment screen for a result, and that intent is opened
        // directly.
        PlaceOrderActivity pay = open(PlaceOrderActivity.class,
                shadowOf(order).getNextStartedActivityForResult().intent);
        click(pay, R.id.rbt_weixin);
        click(pay, R.id.bt_suer_pay_submit);
        // Paying creates the order on the server; the placed row must be for product 105 at 8.00
        // with status 0, the order still unpaid.
        waitFor(() -> server.store.table("price_orders").size() == 1);
        JsonObject placed = server.store.table("price_orders").get(0).getAsJsonObject();
        assertEquals("105", Store.str(placed, "product_id"));
        assertEquals("0", Store.str(placed, "status"));
        assertEquals("8.00", Store.str(placed, "money"));
    }
}
