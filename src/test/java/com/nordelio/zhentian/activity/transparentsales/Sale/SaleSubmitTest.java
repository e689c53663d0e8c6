/*
 * Drives the sale preview as the bill would open it, then checks what a cash sale and a credit
 * sale save in the test server's store. fromBill builds the preview's intent for a single cabbage
 * row, so each test starts at the preview without going through the bill. A credit sale goes
 * through the credit screen, which is opened with the intent the preview recorded for a result.
 * Results are read from the finishing screen's result code, the detail intent it starts and the
 * stored sale found by its sale number.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesBillingProduct;
import com.nordelio.zhentian.myutils.UserSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sale preview submitted as a cash sale, and a sale on credit. */
public class SaleSubmitTest extends AppTest {

    /** What the bill hands the preview for 3 pieces (or the given number) of 大白菜 at 45 sold to 张记菜行. */
    private static Intent fromBill() {
        // Defaults to 3 pieces, which matches the extras: 3 × 45 = 135.
        return fromBill("3");
    }

    private static Intent fromBill(String pieces) {
        SalesBillingProduct row = new SalesBillingProduct("90001", "111", "大白菜", pieces, "60", "45", "0.00", "0", "1",
                "1", "20.0", "202612100730001");
        Intent intent = new Intent();
        // The row travels in its string form; the billing test checks that this form holds the
        // product id as a JSON field.
        intent.putExtra("data", row.toString());
        intent.putExtra("customer_user_id", "901");
        intent.putExtra("customer_name", "张记菜行");
        intent.putExtra("mobile_phone", "13900000031");
        intent.putExtra("user_id", UserSession.getInstance().getUserId());
        intent.putExtra("login_code", UserSession.getInstance().getToken());
        intent.putExtra("group_id", "701");
        // The numbers, weights and money_total extras stay at 3 pieces and 135 whatever pieces is
        // passed; only the row in data changes.
        intent.putExtra("numbers", "3.0");
        intent.putExtra("weights", "60.0");
        intent.putExtra("money_total", "135.0");
        // tyep 1 with an empty sale_sn starts a new sale; the edit test passes 2 with an existing
        // sale number instead.
        intent.putExtra("tyep", 1);
        intent.putExtra("sale_sn", "");
        return intent.setClassName("com.nordelio.zhentian", SalesPreviewActivity.class.getName());
    }

    @Test
    public void cashSaleIsStoredAndAnnouncedInTheWindowsChat() {
        loginAs("13800000001");
        SalesPreviewActivity preview = open(SalesPreviewActivity.class, fromBill());
        // The stall name arrives asynchronously, and waiting for the bracket shows it has arrived
        // before it is compared.
        waitFor(() -> text(preview, R.id.tv_stalls_name_salespreview).startsWith("["));
        assertEquals("[蔬菜二区A12号档]", text(preview, R.id.tv_stalls_name_salespreview));
        assertEquals("135.00", text(preview, R.id.tv_money_salespreview));

        click(preview, R.id.tv_xianjin);
        waitFor(preview::isFinishing);
        // The preview finishes with this result code and starts the sale's detail, whose sale_sn
        // extra locates the stored sale.
        assertEquals(16020, shadowOf(preview).getResultCode());
        Intent detail = shadowOf(preview).getNextStartedActivity();
        assertEquals(SalesDetailListActivity.class.getName(), detail.getComponent().getClassName());
        String saleSn = detail.getStringExtra("sale_sn");
        JsonObject sale = server.store.find("sales", "sale_sn", saleSn);
        assertEquals("1", Store.str(sale, "type"));
        assertEquals("135.00", Store.str(sale, "have_pay"));
        assertEquals("901", Store.str(sale, "customer_id"));

        boolean announced = false;
        // Scans every message of the window's chat conversation. announced becomes true only if
        // one message is a sale notice whose text attribute carries this sale number.
        for (EMMessage message : EMClient.getInstance().chatManager().getConversation("hxs701").getAllMessages()) {
            announced |= "is_sale_notice".equals(((EMTextMessageBody) message.getBody()).getMessage())
                    && message.getStringAttribute("text", "").contains(saleSn);
        }
        assertTrue(announced);
    }

    @Test
    public void refusedCashSaleShowsWhyAndCanBeRetriedAtOnce() {
        loginAs("13800000001");
        // 300 pieces exceeds the batch's stock, so the server refuses the sale and the preview
        // stays open.
        SalesPreviewActivity preview = open(SalesPreviewActivity.class, fromBill("300"));
        click(preview, R.id.tv_xianjin);
        // For a refused submit, the end is marked by the loading dialog closing, not by the screen
        // finishing.
        waitFor(() -> !preview.loadingDialog.isShowing());
        assertEquals("大白菜库存不足", ShadowToast.getTextOfLatestToast());
        // tried again at once (within the 2 s between submits), it is answered, not left waiting
        click(preview, R.id.tv_xianjin);
        waitFor(() -> !preview.loadingDialog.isShowing());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void refusedCreditEditKeepsItsSaleForTheCorrectedRetry() {
        loginAs("13800000001");
        String edited = "202612121620001";
        // An edit: tyep 2 with the number of an existing sale, so the credit submit must reuse
        // that number and not create a new sale.
        SalesPreviewActivity preview = open(SalesPreviewActivity.class, fromBill().putExtra("tyep", 2).putExtra("sale_sn", edited));
        click(preview, R.id.tv_shezhang);
        // The credit screen is opened with the intent the preview started it with for a result.
        CreditActivity credit = open(CreditActivity.class, shadowOf(preview).getNextStartedActivityForResult().intent);
        type(credit, R.id.ed_amount_received_credit, "200");
        click(credit, R.id.bt_sure_credit);
        waitFor(() -> !credit.loadingDialog.isShowing());
        // 200 received is more than the 135 total, so the server refuses it.
        assertEquals("已付金额有误", ShadowToast.getTextOfLatestToast());

        type(credit, R.id.ed_amount_received_credit, "100");
        // Drops the intents recorded so far, so the one read below comes from the accepted submit.
        shadowOf(credit).clearNextStartedActivities();
        click(credit, R.id.bt_sure_credit);
        waitFor(credit::isFinishing);
        assertEquals(edited, shadowOf(credit).getNextStartedActivity().getStringExtra("sale_sn"));
        assertEquals("100.00", Store.str(server.store.find("sales", "sale_sn", edited), "have_pay"));
        // the detail opens once
        long later = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > later);
        assertNull(shadowOf(credit).getNextStartedActivity());
    }

    @Test
    public void creditSaleKeepsTheReceivedAmountAndOwesTheRest() {
        loginAs("13800000001");
        SalesPreviewActivity preview = open(SalesPreviewActivity.class, fromBill());
        click(preview, R.id.tv_shezhang);
        Intent toCredit = shadowOf(preview).getNextStartedActivityForResult().intent;
        CreditActivity credit = open(CreditActivity.class, toCredit);
        assertEquals("135.00", text(credit, R.id.tv_total_amount_credit));

        type(credit, R.id.ed_amount_received_credit, "100");
        // The 135.00 total less 100 received leaves 35.00 owed, updated as the amount is typed.
        assertEquals("￥35.00", text(credit, R.id.tv_creditamount_credit));
        click(credit, R.id.bt_sure_credit);
        waitFor(credit::isFinishing);
        assertEquals(16030, shadowOf(credit).getResultCode());
        String saleSn = shadowOf(credit).getNextStartedActivity().getStringExtra("sale_sn");
        JsonObject sale = server.store.find("sales", "sale_sn", saleSn);
        // Stored type 2 for credit, against 1 for the cash sale above. all_price keeps the full
        // 135, while have_pay keeps only the 100 received.
        assertEquals("2", Store.str(sale, "type"));
        assertEquals("100.00", Store.str(sale, "have_pay"));
        assertEquals("135.00", Store.str(sale, "all_price"));
    }
}
