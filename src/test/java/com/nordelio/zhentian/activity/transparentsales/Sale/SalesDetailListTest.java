/*
 * Opens a sale's detail the way the sales records screen does, then checks its figures, its
 * printed receipt and its deletion in the test server's store. The last test goes the whole way
 * round: the bill, the recent sales, one sale's detail, its modify button refilling the bill, and
 * a cash resubmit of that modified sale. Results travel back through giveBack in the reverse order
 * the screens were opened.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myutils.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import stubserver.Store;

import static com.nordelio.zhentian.activity.transparentsales.Sale.SaleScreens.fromWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A sale's detail (receipt print, delete, modify) and the recent sales of the window. */
public class SalesDetailListTest extends AppTest {

    /**
     * A credit sale held in the store, with 850.00 total and 500.00 received.
     */
    private static final String CREDIT_SALE = "202612110915001";

    /** How the records screen opens a sale. */
    private static Intent fromRecords(String saleSn) {
        Intent intent = new Intent();
        // The frome extra takes the records screen's class name, as that screen sends it.
        intent.putExtra("frome", "SalesRecordActivity");
        intent.putExtra("user_id", UserSession.getInstance().getUserId());
        intent.putExtra("login_code", UserSession.getInstance().getToken());
        intent.putExtra("group_id", "701");
        intent.putExtra("sale_sn", saleSn);
        return intent.setClassName("com.nordelio.zhentian", SalesDetailListActivity.class.getName());
    }

    /**
     * Overloads the inherited open for this screen and waits until the sale number is shown, so
     * callers get a detail whose sale has loaded.
     */
    private static SalesDetailListActivity open(Intent intent) {
        SalesDetailListActivity detail = open(SalesDetailListActivity.class, intent);
        waitFor(() -> !text(detail, R.id.tv_saleno_number_salesdeltaillist).isEmpty());
        return detail;
    }

    @Test
    public void detailShowsTheSaleAndPrintsItsReceiptOnTheChosenPrinter() throws Exception {
        loginAs("13800000001");
        // the print service runs in the app; printer 0 is the one chosen on the printer screen
        Application app = RuntimeEnvironment.getApplication();
        // The test waits for this file to appear as the sign that the print has run.
        File printed = openPrinter();
        // The connect permission and an enabled adapter let the print path run under Robolectric.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        SalesDetailListActivity detail = open(fromRecords(CREDIT_SALE));
        assertEquals("张记菜行", text(detail, R.id.tv_customer_name_salesdeltaillist));
        assertEquals("850.00", text(detail, R.id.tv_money_number_salesdeltaillist));
        assertEquals("500.00", text(detail, R.id.tv_amount_received_number_salesdeltaillist));
        // 850.00 − 500.00 = 350.00 owed.
        assertEquals("350.00", text(detail, R.id.tv_amount_credit_number_salesdeltaillist));
        assertEquals("赊账", text(detail, R.id.tv_payment_method_number_salesdeltaillist));
        assertEquals(2, ((ListView) detail.findViewById(R.id.ltv_detailed_list_salesdeltaillist)).getAdapter().getCount());

        click(detail, R.id.bt_preview_salesdeltaillist);
        waitFor(printed::exists);
        String receipt = new String(Files.readAllBytes(printed.toPath()), Charset.forName("GBK"));
        assertTrue(receipt.contains("客户名称：张记菜行"));
        assertTrue(receipt.contains("销售单号：" + CREDIT_SALE));
        assertTrue(receipt.contains("赊账金额：￥350.00"));
    }

    @Test
    public void deleteWithdrawsTheSale() {
        loginAs("13800000001");
        SalesDetailListActivity detail = open(fromRecords(CREDIT_SALE));
        // with no print service bound, the print button does nothing
        click(detail, R.id.bt_preview_salesdeltaillist);
        click(detail, R.id.tv_cancenllation_order_salesdeltaillist);
        waitFor(detail::isFinishing);
        assertEquals(16040, shadowOf(detail).getResultCode());
        // The stored sale is kept with status 0, not removed.
        assertEquals("0", Store.str(server.store.find("sales", "sale_sn", CREDIT_SALE), "status"));
    }

    @Test
    public void recentSalesOpenASaleWhoseModifyRefillsTheBill() {
        loginAs("13800000001");
        SalesBillingActivity bill = open(SalesBillingActivity.class, fromWindow());
        // a row already on the bill gives way to the sale's rows
        SalesBillingTest.Pick row = new SalesBillingTest.Pick(bill, 0);
        type(row.input, R.id.ed_numbers_inputquantityandunitprice, "1");
        type(row.input, R.id.ed_unit_numbers_inputquantityandunitprice, "45");
        row.confirm(bill);
        // The preview button opens the recent sales records for a result.
        click(bill, R.id.bt_preview_salesbilling);
        ShadowActivity.IntentForResult toRecords = shadowOf(bill).getNextStartedActivityForResult();
        SalesRecordActivity records = open(SalesRecordActivity.class, toRecords.intent);
        // A one-element array lets the wait lambda keep the view it found.
        RecyclerView[] rv = new RecyclerView[1];
        // Waits until the list exists and holds both sales.
        waitFor(() -> (rv[0] = rows(records.findViewById(R.id.recyclerview_sales_record_todaysalesrecord))) != null
                && rv[0].getAdapter().getItemCount() == 2);
        // newest first
        View newest = rv[0].getChildAt(0);
        assertEquals("刘大姐", rowText(newest, R.id.tv_payment_amount_list_payment_history));
        assertEquals("92.00", rowText(newest, R.id.tv_residual_debt_list_payment_history));

        // Tapping the newest sale opens its detail for a result, carrying its sale number.
        tapRow(rv[0], newest);
        ShadowActivity.IntentForResult toDetail = shadowOf(records).getNextStartedActivityForResult();
        assertEquals("202612121620001", toDetail.intent.getStringExtra("sale_sn"));
        SalesDetailListActivity detail = open(toDetail.intent);

        // The modify button hands the sale back. Results go from the detail to the records, then
        // from the records to the bill.
        click(detail, R.id.bt_sales_salesdeltaillist);
        giveBack(records, toDetail, detail);
        giveBack(bill, toRecords, records);
        // The bill takes the modify title and the sale's buyer, total and single row, which
        // replaces the row added earlier.
        assertEquals("销售修改", text(bill, R.id.tv_name_title));
        assertEquals("刘大姐", text(bill, R.id.tv_buyer_add_salesbilling));
        assertEquals("92.00", text(bill, R.id.tv_money_total));
        assertEquals(1, ((ListView) bill.findViewById(R.id.ltv_product_list_salesbilling)).getAdapter().getCount());

        // the modified sale paid in cash opens its detail once
        click(bill, R.id.bt_sales_salesbilling);
        SalesPreviewActivity preview = open(SalesPreviewActivity.class, shadowOf(bill).getNextStartedActivity());
        // Clears earlier intents so the detail read below comes from this submit.
        shadowOf(preview).clearNextStartedActivities();
        click(preview, R.id.tv_xianjin);
        waitFor(preview::isFinishing);
        // The resubmitted sale keeps its number and does not get a new one.
        assertEquals("202612121620001", shadowOf(preview).getNextStartedActivity().getStringExtra("sale_sn"));
        // Waits 1.5 s to show that no second detail screen follows.
        long later = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > later);
        assertNull(shadowOf(preview).getNextStartedActivity());
    }
}
