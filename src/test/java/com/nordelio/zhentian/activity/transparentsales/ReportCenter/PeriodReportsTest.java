/*
 * Exercises the enterprise, sales-record and receiving-record report screens against the stub
 * server's seeded receipts and sales. Each screen is a ViewPager of day, month and year fragments.
 * Every test opens a report with the intent the report menu uses and picks dates through the
 * dialog wheels. It then waits for the asynchronous server reply to fill the text rows, charts and
 * lists before checking the figures. Rows in the month and year lists move the pager to the finer
 * page and reload it, and server paths made to fail partway through show how each page clears its
 * figures.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.components.YAxis;
import com.google.gson.JsonObject;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.EnterpriseReportActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.EverydaykFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.MonthlyFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.EnterpriseReport.Fragment.YearFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.ReceiviingDetailReportEverdayFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.ReceiviingDetailReportMonthlyFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReceivingDetailReport.ReceiviingDetailReportFragment.ReceiviingDetailReportYearFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.SalesDetailReportEverDaysFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.SalesDetailReportMonthlyFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SalesDetailReport.SalesDetailReportFragment.SalesDetailReportYearFragment;

import com.nordelio.zhentian.app.AppManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.StubServer;

import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.failing;
import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.fromCenter;
import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The enterprise, sales-record and receiving-record reports by day, month and year; a
 * month row opens its day, a year row its month. Seed: goods received 10 Dec 2026, sold 11 and 12 Dec.
 */
public class PeriodReportsTest extends AppTest {

    @Before
    public void signIn() {
        loginAs("13800000001");
        // saleType is a static field, so its value outlives a test; it is set again before each
        // test so that no report depends on what an earlier test left in it.
        TransparentSalesFragment.saleType = "1";
    }

    /**
     * Returns the root view of the first fragment of the given type held by the activity's
     * fragment manager, and fails with an AssertionError naming the type when none is held, for
     * example when a page has not been created.
     */
    private static <T extends Fragment> View page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Fails when the left axis is flat or inverted, putting both bounds in the message, for
     * example "0.0 .. 0.0" for a chart with no spread of values.
     */
    private static void assertAxisRises(LineChart chart) {
        YAxis axis = chart.getAxisLeft();
        assertTrue(axis.getAxisMinimum() + " .. " + axis.getAxisMaximum(), axis.getAxisMinimum() < axis.getAxisMaximum());
    }

    @Test
    public void enterpriseReportByDayMonthAndYear() throws Exception {
        // The controller is kept so the test can drive pause, stop and destroy itself at the end.
        ActivityController<EnterpriseReportActivity> screen = Robolectric.buildActivity(EnterpriseReportActivity.class,
                fromCenter(EnterpriseReportActivity.class)).setup();
        EnterpriseReportActivity report = screen.get();
        ViewPager pager = report.findViewById(R.id.viewPager_enterprisereport);
        // The day page is looked up once, and the same view is checked again after the pager
        // returns to it.
        View day = page(report, EverydaykFragment.class);
        click(day.findViewById(R.id.tv_choose_data));
        pickDate(2026, 12, 11);
        // The day's total and its credit amount are both 850.00, so all of that day's sales were
        // on credit.
        waitFor(() -> "￥850.00元".equals(rowText(day, R.id.tv_total_amount_everday)));
        assertEquals("850.00元", rowText(day, R.id.tv_credit_amount_money));
        assertEquals("73件", rowText(day, R.id.tv_stock_number));
        assertEquals(2, ((ListView) day.findViewById(R.id.ltv_product_statistics_enterprise_report_everday)).getAdapter().getCount());

        click(report, R.id.tv_monthly_enterprisereport);
        View month = page(report, MonthlyFragment.class);
        click(month.findViewById(R.id.tv_choose_data_monthly));
        pickDate(2026, 12);
        // The month total 942.00 is the first sale day's 850.00 plus the second's 92.00, and the
        // 92.00 cash equals that second day, so 850.00 credit plus 92.00 cash makes up the month.
        waitFor(() -> "￥942.00元".equals(rowText(month, R.id.tv_total_amount_monthly)));
        assertEquals("92.00元", rowText(month, R.id.tv_cash_money_monthly));
        assertAxisRises(month.findViewById(R.id.wbv_price_chart_monthly));
        ListView days = month.findViewById(R.id.ltv_product_statistics_enterprise_report_monthly);
        // There is one row for each day with sales, which gives two rows for the two sale days.
        assertEquals(2, days.getAdapter().getCount());
        tapItem(days, 0); // 12 Dec
        // A day row moves the pager to page 0 and reloads the day page for that row's day, which
        // is why the day total changes to 92.00.
        assertEquals(0, pager.getCurrentItem());
        waitFor(() -> "￥92.00元".equals(rowText(day, R.id.tv_total_amount_everday)));

        click(report, R.id.tv_year_enterprisereport);
        View year = page(report, YearFragment.class);
        click(year.findViewById(R.id.tv_choose_data_monthly));
        pickDate(2026);
        ListView months = year.findViewById(R.id.ltv_product_statistics_enterprise_report_monthly);
        // The year total is shown without the ￥ prefix and 元 suffix used on the day and month
        // pages.
        waitFor(() -> "942.00".equals(rowText(year, R.id.tv_total_amount_monthly)));
        assertEquals(1, months.getAdapter().getCount());
        assertAxisRises(year.findViewById(R.id.wbv_price_chart_monthly));
        tapItem(months, 0);
        // A month row moves the pager to page 1, the month page.
        assertEquals(1, pager.getCurrentItem());

        // a year without sales (code 10017) leaves none of 2026's months in the list
        server.register("Api/TradeReport/yearOperation", r -> {
            // From here on every yearOperation call answers with this error instead of data.
            throw new StubServer.ApiError(10017, "暂无数据");
        });
        click(report, R.id.tv_year_enterprisereport);
        click(year.findViewById(R.id.tv_choose_data_monthly));
        pickDate(2025);
        // On that error the total becomes an empty string and the month list is cleared instead of
        // keeping the earlier year's row.
        waitFor(() -> "".equals(rowText(year, R.id.tv_total_amount_monthly)));
        assertEquals(0, months.getAdapter().getCount());

        // the system back key closes the report, and the app's list of open screens lets it go
        report.onBackPressed();
        // Under Robolectric, onBackPressed only finishes the activity without running its
        // lifecycle, so pause, stop and destroy are driven by hand before the list is checked.
        screen.pause().stop().destroy();
        // AppManager keeps its open screens in a private field named activities, read here by
        // reflection to check that the destroyed report was removed.
        Field open = AppManager.class.getDeclaredField("activities");
        open.setAccessible(true);
        assertFalse(((List<?>) open.get(AppManager.getInstance())).contains(report));
    }

    @Test
    public void salesRecordsByDayMonthAndYear() {
        SalesDetailReportActivity report = open(SalesDetailReportActivity.class,
                fromCenter(SalesDetailReportActivity.class));
        View day = page(report, SalesDetailReportEverDaysFragment.class);
        click(day.findViewById(R.id.tv_choose_data_salesdetailreport));
        pickDate(2026, 12, 11);
        waitFor(() -> "￥850.00".equals(rowText(day, R.id.tv_total_amount_salesdetailreport)));
        android.support.v7.widget.RecyclerView sales = rows(day.findViewById(R.id.ltv_product_statistics_salesdetailreport));
        // The picked day has a single sale, so the RecyclerView behind the list holds one row.
        assertEquals(1, sales.getAdapter().getItemCount());
        tapRow(sales, sales.getChildAt(0));
        // Tapping the sale row starts a detail screen with the sale's number in the sale_sn extra.
        assertEquals("202612110915001", shadowOf(report).getNextStartedActivity().getStringExtra("sale_sn"));

        click(report, R.id.tv_monthly_receiviingdetailreport);
        View month = page(report, SalesDetailReportMonthlyFragment.class);
        click(month.findViewById(R.id.tv_choose_data_salesdetailreport));
        pickDate(2026, 12);
        waitFor(() -> "￥942.00".equals(rowText(month, R.id.tv_total_amount_salesdetailreport)));
        ListView days = month.findViewById(R.id.ltv_product_statistics_salesdetailreport);
        assertEquals(2, days.getAdapter().getCount());
        tapItem(days, 0); // 12 Dec
        // The 92.00 total shows that the day page, found before the tab switch, was reloaded for
        // the tapped row's day.
        waitFor(() -> "￥92.00".equals(rowText(day, R.id.tv_total_amount_salesdetailreport)));
        // a failed query for another day leaves none of that day's figures
        failing(server, "Api/TradeReport/daySaleSum");
        click(day.findViewById(R.id.tv_choose_data_salesdetailreport));
        pickDate(2025, 1, 1);
        // A failed day query shows the total as "￥0", with no decimals, unlike the loaded totals.
        waitFor(() -> "￥0".equals(rowText(day, R.id.tv_total_amount_salesdetailreport)));
        // sales still refers to the day page's list, so a count of 0 shows that the earlier sale
        // row was removed.
        assertEquals(0, sales.getAdapter().getItemCount());

        click(report, R.id.tv_year_receiviingdetailreport);
        View year = page(report, SalesDetailReportYearFragment.class);
        click(year.findViewById(R.id.tv_choose_data_salesdetailreport));
        pickDate(2026);
        waitFor(() -> "￥942.00".equals(rowText(year, R.id.tv_total_amount_salesdetailreport)));
        // The year holds two sales, shown as "2单".
        assertEquals("2单", rowText(year, R.id.tv_stock_number_salesdetailreport));

        // a month row of the year page loads that month on the month page
        click(report, R.id.tv_monthly_receiviingdetailreport);
        click(month.findViewById(R.id.tv_choose_data_salesdetailreport));
        // November is loaded first so the month page shows some figure other than December's; the
        // wait only needs the total to differ from 942.00.
        pickDate(2026, 11);
        waitFor(() -> !"￥942.00".equals(rowText(month, R.id.tv_total_amount_salesdetailreport)));
        click(report, R.id.tv_year_receiviingdetailreport);
        // Row 0 of the year list is the one month with sales, and tapping it loads December on the
        // month page again.
        tapItem((ListView) year.findViewById(R.id.ltv_product_statistics_salesdetailreport), 0);
        waitFor(() -> "￥942.00".equals(rowText(month, R.id.tv_total_amount_salesdetailreport)));

        // a failed query for another month, or year, leaves none of its figures
        failing(server, "Api/TradeReport/monthSaleSum");
        click(month.findViewById(R.id.tv_choose_data_salesdetailreport));
        pickDate(2025, 1);
        // After the failed month query the total resets to "￥0" and days, the same list counted
        // earlier, is empty.
        waitFor(() -> "￥0".equals(rowText(month, R.id.tv_total_amount_salesdetailreport)));
        assertEquals(0, days.getAdapter().getCount());
        failing(server, "Api/TradeReport/yearSaleSum");
        click(report, R.id.tv_year_receiviingdetailreport);
        click(year.findViewById(R.id.tv_choose_data_salesdetailreport));
        pickDate(2025);
        // The year page also falls back to "￥0" when yearSaleSum fails.
        waitFor(() -> "￥0".equals(rowText(year, R.id.tv_total_amount_salesdetailreport)));
    }

    @Test
    public void receivingRecordsByDayAndMonth() {
        ReceiviingDetailReportActivity report = open(ReceiviingDetailReportActivity.class,
                fromCenter(ReceiviingDetailReportActivity.class));
        View day = page(report, ReceiviingDetailReportEverdayFragment.class);
        click(day.findViewById(R.id.tv_choose_data_receivingdetailreport));
        pickDate(2026, 12, 10);
        // The seeded receipt weighs 1400 Kg in 90 pieces and holds one product, so the day list
        // has one row.
        waitFor(() -> "1400Kg".equals(rowText(day, R.id.tv_total_amount_receivingdetailreport)));
        assertEquals("90件", rowText(day, R.id.tv_receipt_number_receivingdetailreport));
        assertEquals(1, ((ListView) day.findViewById(R.id.ltv_product_statistics_receivingdetailreport)).getAdapter().getCount());

        click(report, R.id.tv_monthly_receiviingdetailreport);
        View month = page(report, ReceiviingDetailReportMonthlyFragment.class);
        click(month.findViewById(R.id.tv_choose_data_receivingdetailreport));
        pickDate(2026, 11);
        // A month with no receipts shows "0Kg"; December is picked after it, so the 1400Kg wait
        // can only pass on a fresh load.
        waitFor(() -> "0Kg".equals(rowText(month, R.id.tv_total_amount_receivingdetailreport)));
        click(month.findViewById(R.id.tv_choose_data_receivingdetailreport));
        pickDate(2026, 12);
        waitFor(() -> "1400Kg".equals(rowText(month, R.id.tv_total_amount_receivingdetailreport)));
        assertEquals(1, ((ListView) month.findViewById(R.id.ltv_product_statistics_receivingdetailreport)).getAdapter().getCount());

        // five more receipts of 100 Kg that day: 其他 is the sixth
        for (int i = 1; i <= 5; i++) {
            // deepCopy leaves the seeded receipt and its item unchanged, and each copy gets its
            // own order number R1 to R5.
            JsonObject receipt = server.store.insert("consigns", server.store.find("consigns", "order_sn", "202612100730001").deepCopy());
            receipt.addProperty("order_sn", "R" + i);
            JsonObject item = server.store.insert("consign_items", server.store.find("consign_items", "order_sn", "202612100730001").deepCopy());
            item.addProperty("order_sn", "R" + i);
            // Each copied item weighs 100, so the day total becomes 1400 + 5 × 100 = 1900 Kg.
            item.addProperty("confirm_weight", "100");
        }
        click(report, R.id.tv_everyday_receiviingdetailreport);
        click(day.findViewById(R.id.tv_choose_data_receivingdetailreport));
        pickDate(2026, 12, 10);
        waitFor(() -> "1900Kg".equals(rowText(day, R.id.tv_total_amount_receivingdetailreport)));
        // Slice index 5 holds 100, the weight of one copied receipt.
        PieEntry other = ((PieChart) day.findViewById(R.id.pcv_statistical_chart_receivingdetailreport)).getData().getDataSet().getEntryForIndex(5);
        assertEquals("其他", other.getLabel());
        assertEquals(100f, other.getValue(), 0.001f);

        click(report, R.id.tv_year_receiviingdetailreport);
        View year = page(report, ReceiviingDetailReportYearFragment.class);
        click(year.findViewById(R.id.tv_choose_data_receivingdetailreport));
        pickDate(2026);
        // The header is read right after the pick, with no wait; the main-looper idle in pickDate
        // is enough for it to be set.
        assertEquals("2026年收货信息汇总", rowText(year, R.id.tv_data_sales_receivingdetailreport));

        // a failed query for another day leaves none of that day's figures
        failing(server, "Api/TradeReport/dayReceiveSum");
        click(report, R.id.tv_everyday_receiviingdetailreport);
        click(day.findViewById(R.id.tv_choose_data_receivingdetailreport));
        pickDate(2025, 1, 1);
        // On a failed day query the total falls back to "0Kg" and the product list is emptied.
        waitFor(() -> "0Kg".equals(rowText(day, R.id.tv_total_amount_receivingdetailreport)));
        assertEquals(0, ((ListView) day.findViewById(R.id.ltv_product_statistics_receivingdetailreport)).getAdapter().getCount());
    }
}
