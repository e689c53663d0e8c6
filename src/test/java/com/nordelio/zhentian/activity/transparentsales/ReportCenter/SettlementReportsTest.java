/*
 * Checks the settlement report from a settlement posted through the app's API: it appears in the
 * day's list with its amount, and its row opens the bill with the order number. The bill shows the
 * fees and settler, and printing it writes a GBK slip to the file openPrinter returns. The
 * Bluetooth permission and an enabled default adapter are set before the bill opens, so the print
 * click can reach the printer in the test. Finally a failing query on another day must leave the
 * list empty.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.ListView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.ClearingBillReportActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.SettlementDetailRecordActivity;
import com.nordelio.zhentian.myutils.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.failing;
import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.fromCenter;
import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.pickDate;
import static com.nordelio.zhentian.activity.transparentsales.ReportCenter.ReportScreens.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settlements of a day, and one settlement bill shown and printed. */
public class SettlementReportsTest extends AppTest {

    /**
     * The order whose settlement is posted. The row's intent must carry this number to the bill.
     */
    private static final String ORDER = "202612100730001";

    @Test
    public void todaysSettlementIsListedAndItsBillPrinted() throws Exception {
        loginAs("13800000001");
        TransparentSalesFragment.saleType = "1";
        // the goods received on 10 Dec are settled today (sold 942.00; 500 freight, 20 other, 30 service)
        post(server.baseUrl(), "Api/Trade/balance", "user_id", UserSession.getInstance().getUserId(),
                "login_code", UserSession.getInstance().getToken(), "order_sn", ORDER,
                "freight_fee", "500", "other_fee", "20", "sell_service_fee", "30");
        // Overwrites the stored settler name after the post, so the bill and slip show 陈会计 rather
        // than the signed-in user. The fees 500 + 20 + 30 = 550 leave 942 − 550 = 392.00 settled.
        server.store.find("balances", "order_sn", ORDER).addProperty("balance_name", "陈会计"); // settled by another user

        SettlementDetailRecordActivity records = open(SettlementDetailRecordActivity.class,
                fromCenter(SettlementDetailRecordActivity.class));
        ListView list = records.findViewById(R.id.ltv_product_statistics_salesdetailreport_s);
        // Waits for the single settlement row before reading the total, which fills with the same
        // load.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("￥392.00", text(records, R.id.tv_total_amount_salesdetailreport));
        tapItem(list, 0);
        // The bill is started with a plain startActivity, not for result, so
        // getNextStartedActivity returns it.
        Intent toBill = shadowOf(records).getNextStartedActivity();
        assertEquals(ORDER, toBill.getStringExtra("order_sn"));

        // the print service runs in the app; printer 0 is the one chosen on the printer screen
        Application app = RuntimeEnvironment.getApplication();
        // The printer file is set up before printing. Its appearing after the click is the signal
        // that the slip was written.
        File printed = openPrinter();
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        ClearingBillReportActivity bill = open(ClearingBillReportActivity.class, toBill);
        waitFor(() -> "￥392.00".equals(text(bill, R.id.tv_bill_total_money)));
        // tv_total_money shows the 550.00 fee total, while tv_bill_total_money shows the 392.00
        // settled amount.
        assertEquals("￥550.00", text(bill, R.id.tv_total_money));
        assertEquals("寿光蔬菜基地", text(bill, R.id.tv_fahuo_jidi));
        assertEquals("陈会计", text(bill, R.id.tv_jiesuanren));
        assertEquals(2, ((ListView) bill.findViewById(R.id.ltv_product_settlement_gn)).getAdapter().getCount());

        click(bill, R.id.bt_preview_salesdeltaillist);
        waitFor(printed::exists);
        // The slip is read as GBK. Another charset would garble the Chinese text the checks look
        // for.
        String slip = new String(Files.readAllBytes(printed.toPath()), Charset.forName("GBK"));
        assertTrue(slip, slip.contains("寿光蔬菜基地结算明细单"));
        assertTrue(slip, slip.contains("结算金额: ￥392.00"));
        assertTrue(slip, slip.contains("[大]大白菜"));
        assertTrue(slip, slip.contains("结 算 人：   陈会计"));

        // a failed query for another day leaves none of today's settlements under that day
        failing(server, "Api/TradeReport/balanceInfoSum");
        click(records, R.id.tv_choose_data_salesdetailreport);
        pickDate(2025, 1, 1);
        waitFor(() -> list.getAdapter().getCount() == 0);
        // An empty day shows the list total as ￥0.00.
        assertEquals("￥0.00", text(records, R.id.tv_total_amount_salesdetailreport));
    }
}
