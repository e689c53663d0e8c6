/*
 * Walks a window through settling one order. The waiting list loads the order, and its row opens
 * the order screen, where typed fees give the fee total and the settled amount. The bill shows and
 * prints these, and confirming it stores the balance and sends a text message to the conversation
 * hxs701. Robolectric doesn't deliver activity results by itself, so the test passes each result
 * code back by hand from bill to order to list, and the list must then reload without the order. A
 * second test checks the fee entry screen's sum, its handling of bad input and its returned
 * extras.
 */
package com.nordelio.zhentian.activity.transparentsales.Settlement;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders waiting for settlement, the fees of one, the settlement bill (announce, print), the fee entry. */
public class SettlementTest extends AppTest {
    /**
     * The seeded order waiting for settlement; the stored balance is looked up by it.
     */
    private static final String SOLD = "202612100730001";

    @Test
    public void windowSettlesAnOrderWithItsFeesAnnouncesAndPrintsTheBill() throws Exception {
        loginAs("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // The printer file is set up first. Its appearing after the print click shows the receipt
        // was written.
        File printed = openPrinter();

        // the window's menu item 结算
        Intent fromWindow = new Intent(app, SettlementActivity.class).putExtra("user_id", UserSession.getInstance().getUserId())
                .putExtra("login_code", UserSession.getInstance().getToken()).putExtra("group_id", "701");
        // Opening with group_id 701 lists that window's one order: 942.00 from 寿光蔬菜基地.
        SettlementActivity waiting = open(SettlementActivity.class, fromWindow);
        ListView orders = waiting.findViewById(R.id.ltv_product_statistics_productsaleseverday_gn);
        waitFor(() -> orders.getAdapter().getCount() == 1);
        assertEquals("￥942.00", text(waiting, R.id.tv_total_amount_productsaleseverday_gn));
        assertEquals("寿光蔬菜基地", rowText(orders.getAdapter().getView(0, null, orders), R.id.tv_base_name_sttlement));
        tapItem(orders, 0);
        ShadowActivity.IntentForResult toOrder = shadowOf(waiting).getNextStartedActivityForResult();

        // sold on commission (代卖): freight advanced, commission, other fee
        SettlementOrderActivity order = open(SettlementOrderActivity.class, toOrder.intent);
        waitFor(() -> "942.00".equals(text(order, R.id.tv_money_total_product)));
        // Chooses 代卖 before typing the fees: 100 + 48 + 2 = 150.00, and 942 − 150 = 792.00 left to
        // settle.
        click(order, R.id.radio_daimai);
        type(order, R.id.ed_daidianfei, "100");
        type(order, R.id.ed_daimai, "48");
        type(order, R.id.ed_other, "2");
        assertEquals("150.00元", text(order, R.id.tv_total));
        assertEquals("792.00", text(order, R.id.tv_fee_total_settl));
        // The button opens the bill for result, and that intent carries the fees to it.
        click(order, R.id.bt_sales_salesdeltaillist);
        ShadowActivity.IntentForResult toBill = shadowOf(order).getNextStartedActivityForResult();

        // the bill, printed, then confirmed
        ClearingBillActivity bill = open(ClearingBillActivity.class, toBill.intent);
        waitFor(() -> "￥792.00".equals(text(bill, R.id.tv_bill_total_money)));
        assertEquals("[代卖]", text(bill, R.id.tv_sale_way));
        assertEquals("￥ 150.00", text(bill, R.id.tv_heji));
        click(bill, R.id.bt_preview_salesdeltaillist);
        waitFor(printed::exists);
        String receipt = new String(Files.readAllBytes(printed.toPath()), Charset.forName("GBK"));
        assertTrue(receipt.contains("结算金额: ￥792.00"));
        assertTrue(receipt.contains("发 货 点：   寿光蔬菜基地"));

        // Confirming posts the settlement; the wait on isFinishing holds until the bill closes.
        click(bill, R.id.bt_sales_salesdeltaillist);
        waitFor(bill::isFinishing);
        JsonObject balance = server.store.find("balances", "order_sn", SOLD);
        // The store keeps two decimals. The 48 typed into ed_daimai is saved as sell_service_fee.
        assertEquals("150.00", Store.str(balance, "total_fee"));
        assertEquals("792.00", Store.str(balance, "balance_fee"));
        assertEquals("48.00", Store.str(balance, "sell_service_fee"));
        assertEquals("is_settlement_notice_of", ((com.hyphenate.chat.EMTextMessageBody) EMClient.getInstance().chatManager()
                .getConversation("hxs701").getLastMessage().getBody()).getMessage());
        // The bill's result code, handed to the order screen, makes it finish with 16070.
        shadowOf(order).receiveResult(toBill.intent, shadowOf(bill).getResultCode(), null);
        assertTrue(order.isFinishing());
        // the list of orders waiting for settlement reloads without the settled one
        assertEquals(16070, shadowOf(order).getResultCode());
        // Passing 16070 on to the waiting list reloads it but keeps it open; the settled order is
        // gone.
        shadowOf(waiting).receiveResult(toOrder.intent, shadowOf(order).getResultCode(), null);
        assertFalse(waiting.isFinishing());
        waitFor(() -> orders.getAdapter().getCount() == 0);
    }

    @Test
    public void feeEntryReturnsTheThreeFeesAndTheirSum() {
        // With type "1" the first fee label reads 进场费.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntrySettlementActivity.class).putExtra("type", "1");
        EntrySettlementActivity entry = open(EntrySettlementActivity.class, intent);
        assertEquals("进场费", text(entry, R.id.tv_lu_frist));
        // the phone keypad lets a comma through; it is no fee
        type(entry, R.id.ed_daimaifei, "12,5");
        // "12,5" doesn't parse as a number, so it counts as no fee and the sum stays 0.0.
        assertEquals("0.0", text(entry, R.id.heji));
        type(entry, R.id.ed_daimaifei, "20");
        type(entry, R.id.ed_daidianfei, "12.5");
        type(entry, R.id.ed_qitafei, "3");
        // 20 + 12.5 + 3 = 35.5, shown as a double.
        assertEquals("35.5", text(entry, R.id.heji));
        // a fee cleared or set to zero no longer counts
        type(entry, R.id.ed_qitafei, "");
        type(entry, R.id.ed_daidianfei, "0");
        // With the other fee cleared and the second fee at 0, only the 20 remains, shown as 20.0.
        assertEquals("20.0", text(entry, R.id.heji));
        click(entry, R.id.bt_sure_chiccefriend);
        // Confirming sets result code 16071 and finishes the screen.
        assertEquals(16071, shadowOf(entry).getResultCode());
        // The result carries dd as 0 and j as 20, the sum shown in heji.
        assertEquals(0, shadowOf(entry).getResultIntent().getDoubleExtra("dd", -1), 1e-9);
        assertEquals(20, shadowOf(entry).getResultIntent().getDoubleExtra("j", 0), 1e-9);
        assertTrue(entry.isFinishing());
    }
}
