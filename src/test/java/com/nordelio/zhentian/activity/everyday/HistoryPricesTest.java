/*
 * Robolectric tests cover the yearly-history flow against the stub server: the market list, a
 * market's products split by whether the user bought their history, one product's year chart and
 * month table, and buying access to a product not yet bought. Every test signs in with loginAs,
 * opens a screen, waits with waitFor for asynchronous loads and checks the started intents. The
 * purchase test carries one chain of screens through to the stub store: product grid, offer
 * dialog, plan list, payment screen. It ends by reading the order row the stub server wrote.
 */
package com.nordelio.zhentian.activity.everyday;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nordelio.zhentian.AppTest;
import com.google.gson.JsonObject;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.buySystem.PlaceOrderActivity;
import com.nordelio.zhentian.activity.transparentsales.buySystem.SubmitOrderActivity;
import com.nordelio.zhentian.been.GreensBreedBean.BreedBean;
import com.nordelio.zhentian.myview.MyLineChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stubserver.Store;

import static com.nordelio.zhentian.activity.everyday.DailyPricesTest.clickRow;
import static com.nordelio.zhentian.ChatTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Choose a market for yearly prices, its products by purchase, one product's history, buying it. */
public class HistoryPricesTest extends AppTest {

    @Test
    public void marketsWithHistoryOpenTheirProducts() {
        loginAs("13800000002");
        HistoryPricesActivity markets = Robolectric.buildActivity(HistoryPricesActivity.class).setup().get();
        View list = markets.findViewById(R.id.recyclerview);
        // The list is filled asynchronously; its header appears once the response is bound.
        waitFor(() -> findText(list, "选择市场") != null);
        assertNotNull(findText(list, "寿光农产品物流园"));
        clickRow(list, "北京新发地农产品批发市场");
        // Unlike the daily market list, this one starts the product list with a plain
        // startActivity, so getNextStartedActivity returns it.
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
        // The year chart for this product is expected to hold exactly 13 entries from the stub
        // data.
        assertEquals(13, chart.getData().getEntryCount());
        LinearLayout table = info.findViewById(R.id.layout_history_prices);
        Calendar month = Calendar.getInstance();
        // The table starts with the first day of the shown month, so its first date cell reads the
        // current month followed by -01.
        assertEquals(new SimpleDateFormat("MM-01", Locale.CHINA).format(month.getTime()),
                rowText(table, R.id.tv_date_table0));

        // picking last month shows its daily prices
        month.add(Calendar.MONTH, -1);
        View screen = chart.getRootView();
        // Months are listed as rows labelled in yy-MM form, so the label of last month picks its
        // row.
        clickRow(screen, new SimpleDateFormat("yy-MM", Locale.CHINA).format(month.getTime()));
        // The table lays out six days per row, so the row count is the day count rounded up: (31 +
        // 5) / 6 = 6 rows, (30 + 5) / 6 = 5, (28 + 5) / 6 = 5.
        waitFor(() -> table.getChildCount() == (month.getActualMaximum(Calendar.DAY_OF_MONTH) + 5) / 6);
        assertEquals(new SimpleDateFormat("MM-01", Locale.CHINA).format(month.getTime()),
                rowText(table, R.id.tv_date_table0));
    }

    @Test
    public void productsAreSplitByPurchaseAndBuyingOnePlacesAnUnpaidOrder() {
        loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryListActivity.class).putExtra("marketId", "1");
        HistoryListActivity products = open(HistoryListActivity.class, intent);
        ExpandableListView notBought = products.findViewById(R.id.expandable_lv);
        // Products not bought are grouped by product type, and the stub data yields three groups.
        waitFor(() -> notBought.getExpandableListAdapter().getGroupCount() == 3);
        assertEquals("茄果类", ((BreedBean) notBought.getExpandableListAdapter().getGroup(0)).getProduct_type_name());
        View bought = products.findViewById(R.id.rv_buy_breen);
        waitFor(() -> findText(bought, "黄瓜") != null);
        // Bought products sit in a separate RecyclerView; tapping one opens its history with the
        // product id as extra.
        clickRow(bought, "黄瓜");
        Intent history = shadowOf(products).getNextStartedActivity();
        assertEquals(HistoryInfoActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("101", history.getStringExtra("productId"));

        // a product not bought offers the membership; its plans lead to the payment screen
        GridView grid = (GridView) notBought.getExpandableListAdapter().getChildView(0, 0, true, null, notBought)
                .findViewById(R.id.gridview);
        // The grid is taken from a freshly built first child view with no convert view, and its
        // item at position 1 is clicked with a null view, which is enough to reach the item-click
        // listener.
        grid.performItemClick(null, 1, 1);
        // Running the main looper's pending tasks makes sure what the click posted has run before
        // the latest dialog is read.
        ShadowLooper.idleMainLooper();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去开通").performClick();
        Intent toOrder = shadowOf(products).getNextStartedActivity();
        // The dialog's button starts the order screen; opening it from that intent keeps the
        // extras the dialog set.
        SubmitOrderActivity order = open(SubmitOrderActivity.class, toOrder);
        ListView plans = order.findViewById(R.id.ltv_submit_order);
        // The plan list is loaded asynchronously; two plans come back for this product.
        waitFor(() -> plans.getAdapter().getCount() == 2);
        assertEquals("北京新发地农产品批发市场 青椒 历史菜价",
                text(order, R.id.tv_name_edition_submit));
        ((CheckBox) order.findViewById(R.id.checkbox_contract_clause_submit)).setChecked(true);
        // The contract checkbox is ticked first, then the year button in a freshly built first
        // plan row is clicked.
        plans.getAdapter().getView(0, null, plans).findViewById(R.id.bt_kaitong_year).performClick();
        PlaceOrderActivity pay = open(PlaceOrderActivity.class,
                shadowOf(order).getNextStartedActivityForResult().intent);
        click(pay, R.id.rbt_weixin);
        click(pay, R.id.bt_suer_pay_submit);
        // The order is written by the stub server in the background; exactly one row proves a
        // single order was placed.
        waitFor(() -> server.store.table("price_orders").size() == 1);
        JsonObject placed = server.store.table("price_orders").get(0).getAsJsonObject();
        assertEquals("105", Store.str(placed, "product_id"));
        // Status 0 is the unpaid state the test name refers to; the money is the price of the
        // chosen yearly plan.
        assertEquals("0", Store.str(placed, "status"));
        assertEquals("8.00", Store.str(placed, "money"));
    }
}
