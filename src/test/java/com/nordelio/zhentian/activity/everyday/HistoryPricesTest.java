package com.nordelio.zhentian.activity.everyday;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myview.MyLineChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static com.nordelio.zhentian.activity.everyday.DailyPricesTest.clickRow;
import static com.nordelio.zhentian.activity.everyday.DailyPricesTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18 and 20: choose a market for yearly prices, one product's history. */
public class HistoryPricesTest extends AppTest {

    @Test
    public void marketsWithHistoryOpenTheirProducts() {
        loginAs("13800000002");
        HistoryPricesActivity markets = Robolectric.buildActivity(HistoryPricesActivity.class).setup().get();
        View list = markets.findViewById(R.id.recyclerview);
        waitFor(() -> find(list, "选择市场") != null);
        assertNotNull(find(list, "寿光农产品物流园"));
        clickRow(list, "北京新发地农产品批发市场");
        Intent products = shadowOf(markets).getNextStartedActivity();
        assertEquals(HistoryListActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("1", products.getStringExtra("marketId"));
    }

    @Test
    public void historyShowsTheYearChartAndAChosenMonthsDailyPrices() {
        loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryInfoActivity.class)
                .putExtra("marketId", "1").putExtra("productId", "101");
        HistoryInfoActivity info = Robolectric.buildActivity(HistoryInfoActivity.class, intent).setup().get();
        MyLineChart chart = info.findViewById(R.id.line_chart);
        waitFor(() -> chart.getData() != null);
        assertEquals(13, chart.getData().getEntryCount());
        LinearLayout table = info.findViewById(R.id.layout_history_prices);
        Calendar month = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("MM-01", Locale.CHINA).format(month.getTime()),
                ((TextView) table.findViewById(R.id.tv_date_table0)).getText().toString());

        // picking last month shows its daily prices
        month.add(Calendar.MONTH, -1);
        View screen = chart.getRootView();
        clickRow(screen, new SimpleDateFormat("yy-MM", Locale.CHINA).format(month.getTime()));
        waitFor(() -> table.getChildCount() == (month.getActualMaximum(Calendar.DAY_OF_MONTH) + 5) / 6);
        assertEquals(new SimpleDateFormat("MM-01", Locale.CHINA).format(month.getTime()),
                ((TextView) table.findViewById(R.id.tv_date_table0)).getText().toString());
    }
}
