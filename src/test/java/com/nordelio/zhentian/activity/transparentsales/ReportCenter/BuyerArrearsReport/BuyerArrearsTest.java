/*
 * Checks buyer arrears from two directions against the stub server: a window's statistics screen
 * with its sums, pie and debtor list, and a single buyer's debt at one window with repayment and
 * write-off. Amounts go in through the dialog a screen's button opens, and the tests read the
 * toasts, the shown sums and the repays rows in the store. Both tests end by adding rows to the
 * store, opening a fresh screen and scrolling its list to load a second page, checking that 26
 * rows come as 20 and then 6.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.BuyerInformationsMainActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Arrears of the buyers of window 701, a buyer's debts by window, repayment and write-off. */
public class BuyerArrearsTest extends AppTest {

    @Before
    public void login() {
        // Both tests read data of account 13800000001's org 301 and window 701.
        loginAs("13800000001");
    }

    /** Types the amount into the dialog the button opens and confirms it. */
    private static void enterAmount(Activity screen, int button, String amount) {
        // The button opens the amount dialog; the latest dialog is the one it opened.
        click(screen, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_shoudaojine)).setText(amount);
        // Repayment and write-off both confirm through this same button id in the dialog.
        click(dialog.findViewById(R.id.bt_sure_quit_group));
    }

    /** Scrolls the list of a short screen to its end, which asks for the next page after the screen's 2 s delay. */
    private static void loadMore(RecyclerView list) {
        // A list that has not been laid out has no height to scroll in, so it is measured and laid
        // out at 480 by 200 first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        // The large offset reaches the end of any list, which is what triggers the next-page
        // request.
        list.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void windowArrearsShowTheSumsAndThePieAndOpenTheDebtor() {
        // as the window's menu item 赊账 starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyerArrearsStatisticsActivity.class)
                .putExtra("org_id", "301").putExtra("group_id", "701").putExtra("type", "2");
        BuyerArrearsStatisticsActivity stats = open(BuyerArrearsStatisticsActivity.class, intent);
        // One debtor owing 200.00 gives a count of 1 and a per-head debt of 200.00 / 1 = 200.00.
        waitFor(() -> "￥200.00".equals(text(stats, R.id.tv_total_amount_buyerarrearsstatistics)));
        assertEquals("1个", text(stats, R.id.tv_delinquent_customers_number_buyerarrearsstatistics));
        assertEquals("200.00元", text(stats, R.id.tv_per_capita_debt_buyerarrearsstatistics));
        assertEquals("0.00元", text(stats, R.id.tv_bad_debt_treatment_buyerarrearsstatistics));
        PieChart pie = stats.findViewById(R.id.pcv_statistical_chart_buyerarrearsstatistics);
        waitFor(() -> pie.getData() != null);
        // With one debtor, the pie has a single slice, labelled with the buyer's name and valued
        // at the debt.
        PieEntry slice = pie.getData().getDataSet().getEntryForIndex(0);
        assertEquals("张记菜行", slice.getLabel());
        assertEquals(200f, slice.getValue(), 0.001f);

        RecyclerView list = rows(stats.findViewById(R.id.ltv_product_statistics_buyerarrearsstatistics));
        View row = list.getChildAt(0);
        assertEquals("200.00", rowText(row, R.id.tv_money_buyer_arrears));
        tapRow(list, row);
        // The debtor screen is started for a result, with the buyer and the window as extras.
        Intent toDebtor = shadowOf(stats).getNextStartedActivityForResult().intent;
        assertEquals(BuyerArrearsInformationActivity.class.getName(), toDebtor.getComponent().getClassName());
        assertEquals("901", toDebtor.getStringExtra("customer_id"));
        assertEquals("701", toDebtor.getStringExtra("group_id"));

        for (int i = 0; i < 25; i++) { // 26 debtors: the next page holds the last 6
            ReportScreens.sell(server.store, "S" + i, "C" + i, "菜", "100.00");
        }
        // A new screen is opened because the first one has already loaded its debtors before the
        // sales were added.
        BuyerArrearsStatisticsActivity all = open(BuyerArrearsStatisticsActivity.class, intent);
        RecyclerView debtors = rows(all.findViewById(R.id.ltv_product_statistics_buyerarrearsstatistics));
        waitFor(() -> debtors.getAdapter().getItemCount() == 20);
        loadMore(debtors);
        waitFor(() -> debtors.getAdapter().getItemCount() == 26);
    }

    @Test
    public void aRepaymentAndAWriteOffLowerTheDebtOfTheWindow() {
        // the buyer's 收款 button lists the windows the buyer owes; a window opens its debt
        Intent fromList = new Intent(RuntimeEnvironment.getApplication(), BuyerInformationsMainActivity.class)
                .putExtra("customer_user_id", "901").putExtra("customer_name", "张记菜行")
                .putExtra("mobile_phone", "13900000031").putExtra("org_id", "301");
        BuyerInformationsMainActivity info = open(BuyerInformationsMainActivity.class, fromList);
        click(info, R.id.bt_payment_received_buyer_buyerinformation);
        BuyerArrearsListActivity windows = open(BuyerArrearsListActivity.class, shadowOf(info).getNextStartedActivity());
        RecyclerView[] list = new RecyclerView[1];
        // The two items are the buyer's name row and the one window the buyer owes.
        waitFor(() -> (list[0] = rows(windows.findViewById(R.id.recyclerview))).getAdapter().getItemCount() == 2);
        View row = list[0].getChildAt(1); // below the buyer's name
        assertEquals("王农蔬菜销售一部", rowText(row, R.id.tv_name));
        assertEquals("200.00", rowText(row, R.id.tv_prices));
        click(row);
        BuyerArrearsInformationActivity debt = open(BuyerArrearsInformationActivity.class,
                shadowOf(windows).getNextStartedActivity());
        waitFor(() -> "200.00元".equals(text(debt, R.id.tv_amount_arrears_buyerarrearsinformation)));
        assertEquals("张记菜行", text(debt, R.id.tv_name_buyer_buyerarrearsinformation));

        // 250 is more than the 200.00 owed, so it is refused with a toast and no repayment is
        // made.
        enterAmount(debt, R.id.receipt_arrears_buyerarrearsinformation, "250");
        assertEquals("输入金额不能大于当前欠款金额！", ShadowToast.getTextOfLatestToast());
        // Closes the dialog the refused amount left open before the next entry opens a new one.
        ShadowDialog.getLatestDialog().dismiss();

        enterAmount(debt, R.id.receipt_arrears_buyerarrearsinformation, "50");
        // A repayment of 50 leaves 200.00 - 50 = 150.00.
        waitFor(() -> "150.00元".equals(text(debt, R.id.tv_amount_arrears_buyerarrearsinformation)));
        // The repayment list now holds the seeded repayment and this one.
        waitFor(() -> rows(debt.findViewById(R.id.my_recycler_view_buyer_arrears_buyerarrearsstatistics))
                .getAdapter().getItemCount() == 2);

        // Writing off the remaining 150 brings the debt to 0.00.
        enterAmount(debt, R.id.tv_bad_debt_treatment_buyerarrearsinformation, "150");
        waitFor(() -> "0.00元".equals(text(debt, R.id.tv_amount_arrears_buyerarrearsinformation)));
        // The three rows are the seeded repayment, the 50 and the write-off, which is the third
        // and is stored with type "2".
        assertEquals(3, server.store.all("repays", "customer_id", "901").size());
        assertEquals("2", Store.str(server.store.all("repays", "customer_id", "901").get(2), "type"));

        // the window's arrears now hold no debtor and the written-off sum
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyerArrearsStatisticsActivity.class)
                .putExtra("org_id", "301").putExtra("group_id", "701").putExtra("type", "2");
        BuyerArrearsStatisticsActivity stats = open(BuyerArrearsStatisticsActivity.class, intent);
        // The window's written-off sum is the 150 just cleared, and no buyer owes it anything now.
        waitFor(() -> "150.00元".equals(text(stats, R.id.tv_bad_debt_treatment_buyerarrearsstatistics)));
        assertEquals("0个", text(stats, R.id.tv_delinquent_customers_number_buyerarrearsstatistics));

        for (int i = 0; i < 23; i++) { // 26 repayments: the next page holds the last 6
            // Copies of the first repays row of buyer 901, added to the three already there.
            server.store.insert("repays", server.store.find("repays", "customer_id", "901").deepCopy());
        }
        // Reopened with the same intent as the earlier debt screen so it loads the lengthened
        // repayment list from its first page.
        BuyerArrearsInformationActivity again = open(BuyerArrearsInformationActivity.class, debt.getIntent());
        RecyclerView repaid = rows(again.findViewById(R.id.my_recycler_view_buyer_arrears_buyerarrearsstatistics));
        waitFor(() -> repaid.getAdapter().getItemCount() == 20);
        loadMore(repaid);
        waitFor(() -> repaid.getAdapter().getItemCount() == 26);
    }
}
