/*
 * Follows a window's receiving order from the list to confirmation, once as sent and once with
 * entered differences, and reads the stored receipt back. Helpers chain the screens: openList
 * starts ReceivingManagementActivity for window 701 with the session's credentials, tapOrder finds
 * ORDER's row and returns the screen the tap starts, and checkOrder goes on to the data check.
 * Screens are opened from intents the shadow activities recorded, results are handed back with
 * giveBack, and assertions read the stub server's consigns and consign_items records.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.ChatTestViews;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.common.CommonPhothViewActivity;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.AddShippingPhototsActivity;
import com.nordelio.zhentian.myutils.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A window's receiving orders, receipt as sent or with differences, and the receipt read back. */
public class ReceivingTest extends AppTest {

    private static final String ORDER = "202612140600701"; // seed-receipt.json: 20 件 大白菜 + 10 件 粉番茄, 500 Kg

    /** The window's menu item 收货 (MyChatGNFragment) opens the list of window 701. */
    private static ReceivingManagementActivity openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivingManagementActivity.class)
                .putExtra("user_id", UserSession.getInstance().getUserId())
                .putExtra("login_code", UserSession.getInstance().getToken()).putExtra("group_id", "701");
        return open(ReceivingManagementActivity.class, intent);
    }

    /** Taps the order's row in the list and returns the screen it starts. */
    private static ShadowActivity.IntentForResult tapOrder(ReceivingManagementActivity list) {
        // The adapter fills asynchronously, so the order must be present before its index is
        // searched; the loop below relies on this and would run past the end otherwise.
        waitFor(() -> list.adapter.items.stream().anyMatch(o -> ORDER.equals(o.getOrder_sn())));
        int position = 0;
        while (!ORDER.equals(list.adapter.items.get(position).getOrder_sn())) {
            position++;
        }
        RecyclerView rows = ChatTestViews.find(list.findViewById(R.id.recyclerview_deliveryc), RecyclerView.class);
        // RecyclerView only creates views for visible rows, so the row is scrolled into view and
        // then waited for.
        rows.scrollToPosition(position);
        // Effectively final copy of position for use in the lambda.
        int at = position;
        waitFor(() -> rows.getLayoutManager().findViewByPosition(at) != null);
        tapRow(rows, rows.getLayoutManager().findViewByPosition(at));
        return shadowOf(list).getNextStartedActivityForResult();
    }

    /** The order, opened from the list, taken on to ReceivingDataCheckActivity with 确认收货. */
    private static ReceivingDataCheckActivity checkOrder() {
        NoDifferenceInGoodsDeliveryActivity order = open(NoDifferenceInGoodsDeliveryActivity.class, tapOrder(openList()).intent);
        waitFor(() -> "寿光蔬菜基地发货单".equals(text(order, R.id.tv_company_name_nodifferenceingoodsdelivery)));
        click(order, R.id.bt_sure_confirm_delivery_invoicdetail);
        return open(ReceivingDataCheckActivity.class, shadowOf(order).getNextStartedActivityForResult().intent);
    }

    /**
     * Looks up one consigned product line by con_product_id: 90101 is the cabbage and 90102 the
     * tomatoes. The returned object is the stored record itself, so adding a property to it, as
     * the second test does, changes what the server serves.
     */
    private JsonObject item(String id) {
        return server.store.find("consign_items", "con_product_id", id);
    }

    @Test
    public void orderIsReceivedAsSentAndAnnouncedInTheWindow() {
        loginAs("13800000002");
        // One send photo is added to the consign before the list opens, so the order screen has an
        // image behind the first car slot.
        JsonArray sendPhotos = new JsonArray();
        JsonObject photo = new JsonObject();
        photo.addProperty("id", "1");
        photo.addProperty("path", server.keepFile("send1.jpg", new byte[]{1, 2, 3}));
        sendPhotos.add(photo);
        server.store.find("consigns", "order_sn", ORDER).add("img_send", sendPhotos);

        ReceivingManagementActivity list = openList();
        ShadowActivity.IntentForResult toOrder = tapOrder(list);
        assertEquals(NoDifferenceInGoodsDeliveryActivity.class.getName(), toOrder.intent.getComponent().getClassName());
        NoDifferenceInGoodsDeliveryActivity order = open(NoDifferenceInGoodsDeliveryActivity.class, toOrder.intent);
        waitFor(() -> "寿光蔬菜基地发货单".equals(text(order, R.id.tv_company_name_nodifferenceingoodsdelivery)));
        assertEquals("待收货", text(order, R.id.tv_state_nodifferenceingoodsdelivery));
        assertEquals("30件", text(order, R.id.tv_product_total_munber_invoice_detail));
        assertEquals("500Kg", text(order, R.id.tv_product_total_weight_invoice_detail));
        assertEquals("鲁G3C456", text(order, R.id.tv_license_plate_numbers_nodifferenceingoodsdelivery));
        click(order, R.id.img_car_1_nodifferenceingoodsdelivery);
        Intent viewer = shadowOf(order).getNextStartedActivity();
        assertEquals(CommonPhothViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(photo.get("path").getAsString(), viewer.getStringArrayListExtra("paths").get(0));
        click(order, R.id.rlt_goods_receipt_nodifferenceingoodsdelivery); // the photos screen is the delivery's
        ShadowActivity.IntentForResult toPhotos = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(AddShippingPhototsActivity.class.getName(), toPhotos.intent.getComponent().getClassName());
        ArrayList<String> taken = new ArrayList<>(Arrays.asList(server.keepFile("take1.jpg", new byte[]{4, 5, 6})));
        // The photo screen's answer is delivered directly: code 1508 with one uploaded URL under
        // 'data', which the receipt later stores as img_take.
        shadowOf(order).receiveResult(toPhotos.intent, 1508, new Intent().putStringArrayListExtra("data", taken));

        click(order, R.id.bt_sure_confirm_delivery_invoicdetail);
        ShadowActivity.IntentForResult toCheck = shadowOf(order).getNextStartedActivityForResult();
        ReceivingDataCheckActivity check = open(ReceivingDataCheckActivity.class, toCheck.intent);
        // Two product lines, cabbage and tomatoes, are listed for checking.
        assertEquals(2, ((ListView) check.findViewById(R.id.ltv_product_receivingratacheck)).getAdapter().getCount());
        click(check, R.id.bt_sure_received_receivingratacheck);
        waitFor(check::isFinishing);

        JsonObject consign = server.store.find("consigns", "order_sn", ORDER);
        assertEquals("1", Store.str(consign, "status"));
        assertEquals("0", Store.str(consign, "is_difference"));
        // '2' is the consignee id saved for the receiving user logged in above.
        assertEquals("2", Store.str(consign, "consignee_id"));
        assertEquals(taken.get(0), Store.str(consign.getAsJsonArray("img_take").get(0).getAsJsonObject(), "path"));
        // An as-sent receipt copies the sent figures: 20 pieces of cabbage and the tomatoes' 100
        // Kg.
        assertEquals("20", Store.str(item("90101"), "confirm_number"));
        assertEquals("100", Store.str(item("90102"), "confirm_weight"));
        // The receipt is announced in the window's group conversation, hxs701, with the order
        // number in its text attribute.
        EMMessage notice = EMClient.getInstance().chatManager()
                .getConversation("hxs701", EMConversation.EMConversationType.GroupChat, true).getLastMessage();
        assertTrue(notice.getStringAttribute("text", "").contains(ORDER));

        // Each result is handed back one level at a time: the check's result finishes the order
        // screen, and the order's result gives the list result code 1052.
        giveBack(order, toCheck, check);
        assertTrue(order.isFinishing());
        giveBack(list, toOrder, order);
        assertEquals(1052, shadowOf(list).getResultCode());
    }

    @Test
    public void differencesAreEnteredAndTheReceiptShowsThem() {
        loginAs("13800000002");
        item("90102").addProperty("weight", "100.00"); // shown as 100
        ReceivingDataCheckActivity check = checkOrder();
        click(check, R.id.bt_difference_receivingratacheck);
        ShadowActivity.IntentForResult toDiffer = shadowOf(check).getNextStartedActivityForResult();
        DifferReceivingDataCheckActivity differ = open(DifferReceivingDataCheckActivity.class, toDiffer.intent);
        ListView rows = differ.findViewById(R.id.ltv_product_receivingratacheck);
        assertEquals(2, rows.getAdapter().getCount());
        // Rows are read through getChildAt, so both must be laid out first.
        waitFor(() -> rows.getChildCount() == 2);
        EditText cabbageNumber = rows.getChildAt(0).findViewById(R.id.ed_product_number_differreceivingdatacheck);
        EditText tomatoWeight = rows.getChildAt(1).findViewById(R.id.ed_product_weight_differreceivingdatacheck);
        EditText tomatoNumber = rows.getChildAt(1).findViewById(R.id.ed_product_number_differreceivingdatacheck);
        // Edits take effect when focus leaves a field, so each setText is followed by focusing
        // another field.
        cabbageNumber.requestFocus();
        cabbageNumber.setText("0"); // refused: its weight counts as 0 until a count is taken
        tomatoWeight.requestFocus();
        // Focus returns to the count field for the value that is accepted.
        cabbageNumber.requestFocus();
        cabbageNumber.setText("18"); // counted in pieces: the weight follows, 18 x 20 Kg
        tomatoNumber.requestFocus();
        tomatoNumber.setText("11.5");
        tomatoWeight.requestFocus();
        // 18 cabbage plus 11.5 tomatoes gives 29.5 pieces, so fractional counts are summed as
        // entered.
        waitFor(() -> "29.5件".equals(text(differ, R.id.tv_product_total_munber_invoice_detail)));
        tomatoNumber.requestFocus();
        tomatoNumber.setText("10");
        tomatoWeight.requestFocus();
        // The tomato weight is typed: 360 Kg of cabbage plus 95 Kg gives the 455 Kg total, and 18
        // plus 10 gives 28 pieces.
        tomatoWeight.setText("95");
        tomatoNumber.requestFocus();
        waitFor(() -> "455Kg".equals(text(differ, R.id.tv_product_total_weight_invoice_detail)));
        assertEquals("28件", text(differ, R.id.tv_product_total_munber_invoice_detail));
        click(differ, R.id.bt_sure_received_receivingratacheck);
        waitFor(differ::isFinishing);
        giveBack(check, toDiffer, differ);
        // 15260 is the code the check screen ends with after a difference receipt.
        assertEquals(15260, shadowOf(check).getResultCode());

        assertEquals("1", Store.str(server.store.find("consigns", "order_sn", ORDER), "is_difference"));
        assertEquals("360", Store.str(item("90101"), "confirm_weight"));
        assertEquals("95", Store.str(item("90102"), "confirm_weight"));

        // Once received with differences, the same row opens DifferReceiverActivity instead of the
        // no-difference screen.
        ShadowActivity.IntentForResult toReceipt = tapOrder(openList());
        assertEquals(DifferReceiverActivity.class.getName(), toReceipt.intent.getComponent().getClassName());
        DifferReceiverActivity receipt = open(DifferReceiverActivity.class, toReceipt.intent);
        waitFor(() -> "已收货".equals(text(receipt, R.id.tv_state_differdelivery)));
        assertEquals("30件", text(receipt, R.id.tv_product_total_munber_invoice_detail));
        assertEquals("28件", text(receipt, R.id.tv_product_total_shimunber_invoice_detail));
        assertEquals("455Kg", text(receipt, R.id.tv_product_shijitotal_weight_invoice_detail));
        ListView lines = receipt.findViewById(R.id.ltv_product_differdelivery);
        // The adapter's view for row 0 is built directly, since only the first row's received
        // count is checked.
        assertEquals("18件", rowText(lines.getAdapter().getView(0, null, lines), R.id.tv_product_shishou_numbers_differreceiver));
    }
}
