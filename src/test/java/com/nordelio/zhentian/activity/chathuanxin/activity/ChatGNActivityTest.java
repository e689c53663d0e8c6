/*
 * Robolectric tests that drive sales window 701 against the stub server: its chat screen, its
 * extend menu as each role sees it, and the notice cards that the work screens post into it.
 * enterAs grants permissions, logs in and runs the contact load until the user's membership row
 * for 701 is in the local database. open() then starts ChatGNActivity with the same extras the
 * sales list sends, and waits for the title built from that data, so enterAs must always run
 * first. Menu items and cards are clicked, and the test checks the next activity the chat starts
 * and its extras.
 */
package com.nordelio.zhentian.activity.chathuanxin.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.model.PictureConfig;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.callback.SalesOrgCallback;
import com.nordelio.zhentian.activity.main.presenter.MainPresenter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.InvoiceDetailsActivity;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.ShippingManagementListActivity;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.GroupConsignListView;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter.InvoiceDetailsPresenter;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.NoDifferenceInGoodsDeliveryActivity;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.ReceivingManagementActivity;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.callback.ProductsCallback;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.request.ReceivingDataRequest;
import com.nordelio.zhentian.activity.transparentsales.Logistics.BaiDuMapMainActivity;
import com.nordelio.zhentian.activity.transparentsales.Logistics.LogisticsActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.BuyerArrearsStatisticsActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.RealTimeSalesReport.RealTimeDynamicSalesTableActivity;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.SettlementReport.ClearingBillReportActivity;
import com.nordelio.zhentian.activity.transparentsales.Sale.SalesBillingActivity;
import com.nordelio.zhentian.activity.transparentsales.Sale.SalesDetailListActivity;
import com.nordelio.zhentian.activity.transparentsales.Sale.callback.BillingCallback;
import com.nordelio.zhentian.activity.transparentsales.Sale.presenter.SalesPreviewIMP;
import com.nordelio.zhentian.activity.transparentsales.Settlement.SettlementActivity;
import com.nordelio.zhentian.activity.transparentsales.Settlement.callback.OrderCallback;
import com.nordelio.zhentian.activity.transparentsales.Settlement.presenter.ClearingBillPresenter;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.nordelio.zhentian.ChatTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The sales-window chat, its extend menu by role and its business notice cards. */
public class ChatGNActivityTest extends AppTest {

    /** Logs in and syncs the windows into the local database, as MainActivity does. */
    public static void enterAs(String phone, String userId) {
        // Permissions are granted on the shadow application before anything is opened, so code
        // that checks them later finds them held; storage and camera are also needed by the album
        // step of the manager test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        loginAs(phone);
        // Only the database effect of loadContacts is used here; the callback is a quiet one and
        // its calls are never checked.
        new MainPresenter(quiet(SalesOrgCallback.class)).loadContacts();
        // The load finishes asynchronously, so the method polls until the membership of this user
        // in window 701 is stored; role-dependent behaviour in the chat depends on that row.
        waitFor(() -> DatabaseManager.getInstance().getFunctionalGroupMember("701", userId) != null);
    }

    /** Opens window 701 as the 透明销售 tab's list does and waits for its title. */
    static ChatGNActivity open() {
        // userId carries the chat-service conversation id hxs701, while kServerChatId and the
        // uers_id extra carry the server window id 701; later checks look up messages by hxs701
        // and read extras as 701.
        Bundle conversation = new Bundle();
        conversation.putString("userId", "hxs701");
        conversation.putInt("chatType", 2);
        conversation.putString("kServerChatId", "701");
        conversation.putInt("kServerChatType", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGNActivity.class)
                .putExtra("uers_id", "701").putExtra("conversation", conversation);
        ChatGNActivity chat = open(ChatGNActivity.class, intent);
        TextView title = chat.findViewById(R.id.headTitle);
        // The title, the window name with the member count in brackets, appears only after the
        // window's data is read, so callers start from a loaded screen.
        waitFor(() -> "王农蔬菜销售一部(2)".equals(title.getText().toString()));
        return chat;
    }

    /**
     * Shorthand for the usual order: sync the windows as this user first, then open the chat.
     */
    public static ChatGNActivity openWindow(String phone, String userId) {
        enterAs(phone, userId);
        return open();
    }

    private static Intent tapMenu(ChatGNActivity chat, String item) {
        // Recorded starts are cleared first, so a null result means this tap started nothing;
        // sellerMayNotShipButMaySell relies on that.
        shadowOf(chat).clearNextStartedActivities();
        ((View) findText(chat.getWindow().getDecorView(), item).getParent()).performClick();
        // The click goes to the parent of the matching text view, which is the view that handles
        // the click.
        return shadowOf(chat).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Throws on a null intent, so it is only used where a start is expected.
        return intent.getComponent().getClassName();
    }

    @Test
    public void managerMenuOpensEachWorkScreenAndTheAlbumSendsAPicture() throws Exception {
        // Phone 13800000001 is user 1, who gets every item; the delivery screen receives the
        // window id 701 and the billing screen receives the window's organisation id 301.
        ChatGNActivity chat = openWindow("13800000001", "1");
        Intent delivery = tapMenu(chat, "发货");
        assertEquals(ShippingManagementListActivity.class.getName(), screen(delivery));
        assertEquals("701", delivery.getStringExtra("group_id"));
        assertEquals(ReceivingManagementActivity.class.getName(), screen(tapMenu(chat, "收货")));
        Intent sale = tapMenu(chat, "销售");
        assertEquals(SalesBillingActivity.class.getName(), screen(sale));
        assertEquals("301", sale.getStringExtra("org_id"));
        assertEquals(LogisticsActivity.class.getName(), screen(tapMenu(chat, "物流")));
        assertEquals(RealTimeDynamicSalesTableActivity.class.getName(), screen(tapMenu(chat, "实时动态")));
        assertEquals(SettlementActivity.class.getName(), screen(tapMenu(chat, "结算")));
        assertEquals(BuyerArrearsStatisticsActivity.class.getName(), screen(tapMenu(chat, "赊账")));

        // The temp file is set as the device's only picture, so choosing the album item has
        // something to send; the test passes once an IMAGE message shows up in conversation
        // hxs701.
        File picture = File.createTempFile("album", ".jpg");
        PictureConfig.setDevicePictures(picture.getPath());
        tapMenu(chat, "相册");
        waitFor(() -> EMClient.getInstance().chatManager().getConversation("hxs701").getAllMessages().stream()
                .anyMatch(m -> m.getType() == EMMessage.Type.IMAGE));
    }

    @Test
    public void theWindowIsBuiltAgainWhenTheScreenIsRecreated() {
        enterAs("13800000002", "2");
        // A second activity is built from the intent open() used and then recreated; the wait
        // fails unless the new instance loads the title again by itself.
        ActivityController<ChatGNActivity> chat = Robolectric.buildActivity(ChatGNActivity.class, open().getIntent()).setup();
        chat.recreate();
        TextView title = chat.get().findViewById(R.id.headTitle);
        waitFor(() -> "王农蔬菜销售一部(2)".equals(title.getText().toString()));
    }

    @Test
    public void sellerMayNotShipButMaySell() {
        ChatGNActivity chat = openWindow("13800000002", "2");
        // For seller user 2, the 发货 item starts nothing and only shows the permission toast, while
        // 销售 still opens billing.
        assertNull(tapMenu(chat, "发货"));
        assertEquals("您没有该权限", ShadowToast.getTextOfLatestToast());
        assertEquals(SalesBillingActivity.class.getName(), screen(tapMenu(chat, "销售")));
    }

    /** Taps the card with this title in the chat list and returns the screen it opens. */
    private static Intent tapCard(ChatGNActivity chat, String title) {
        ListView list = ((com.hyphenate.easeui.widget.EaseChatMessageList) chat.findViewById(R.id.message_list)).getListView();
        // The messages load asynchronously, so each attempt lays out the list items again and
        // looks for the card's title, until the card is drawn.
        waitFor(() -> {
            list.getAdapter().getCount();
            shadowOf(list).populateItems();
            return findText(list, title) != null;
        });
        shadowOf(chat).clearNextStartedActivities();
        ((View) findText(list, title).getParent()).performClick();
        // A one-element array lets the polling lambda hand back the intent it captured.
        Intent[] opened = new Intent[1];
        // Opening a card may go through asynchronous work first, so the start is polled rather
        // than read once.
        waitFor(() -> (opened[0] = shadowOf(chat).getNextStartedActivity()) != null);
        return opened[0];
    }

    @Test
    public void noticeCardsPostedByTheWorkScreensOpenTheirDetails() {
        // Only the sync is done here; the chat is opened after the notices exist, so it shows them
        // when it loads the conversation.
        enterAs("13800000001", "1");
        String me = UserSession.getInstance().getUserId();
        String code = UserSession.getInstance().getToken();
        // The settlement row for order 202612100730001 is stored on the server first, so the
        // settlement and receiving calls below have an order to announce.
        JsonObject balance = new JsonObject();
        balance.addProperty("order_sn", "202612100730001");
        balance.addProperty("balance_time", "1797200000");
        balance.addProperty("balance_name", "王农");
        balance.addProperty("total_money", "942.00");
        balance.addProperty("total_fee", "800.00");
        balance.addProperty("balance_fee", "142.00");
        server.store.insert("balances", balance);

        // the work screens announce their orders in the window through their presenters
        new SalesPreviewIMP(quiet(BillingCallback.class)).fetchGroupInfo(me, code, "202612110915001");
        // One presenter posts two notices, one for the shipment and one for its logistics, both
        // for order 202612130600001.
        InvoiceDetailsPresenter delivery = new InvoiceDetailsPresenter(quiet(GroupConsignListView.class));
        delivery.loadConsignNotice("202612130600001");
        delivery.loadLogisticsNotice("202612130600001");
        new ReceivingDataRequest(quiet(ProductsCallback.class)).request(me, code, "202612100730001");
        new ClearingBillPresenter(quiet(OrderCallback.class)).loadChatGroup(me, code, "202612100730001");
        // Five calls post five notices (sale, consign, logistics, receiving, settlement), so at
        // least five messages means all of them have arrived.
        waitFor(() -> EMClient.getInstance().chatManager().getConversation("hxs701",
                EMConversation.EMConversationType.GroupChat, true).getAllMessages().size() >= 5);
        ChatGNActivity chat = open();

        // Each card must open its detail screen with the order number of the notice it came from;
        // the logistics card instead passes the market province 北京市 to the map.
        Intent sale = tapCard(chat, "寿光蔬菜基地销售通知");
        assertEquals(SalesDetailListActivity.class.getName(), screen(sale));
        assertEquals("202612110915001", sale.getStringExtra("sale_sn"));
        Intent consign = tapCard(chat, "寿光蔬菜基地发货通知");
        assertEquals(InvoiceDetailsActivity.class.getName(), screen(consign));
        assertEquals("202612130600001", consign.getStringExtra("order_sn"));
        assertEquals(NoDifferenceInGoodsDeliveryActivity.class.getName(), screen(tapCard(chat, "寿光蔬菜基地收货通知")));
        Intent settled = tapCard(chat, "寿光蔬菜基地结算通知");
        assertEquals(ClearingBillReportActivity.class.getName(), screen(settled));
        assertEquals("202612100730001", settled.getStringExtra("order_sn"));
        Intent map = tapCard(chat, "寿光蔬菜基地发货点物流通知");
        assertEquals(BaiDuMapMainActivity.class.getName(), screen(map));
        assertEquals("北京市", map.getStringExtra("province_name_market"));
    }
}
