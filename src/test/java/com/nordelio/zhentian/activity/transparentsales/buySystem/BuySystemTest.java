/*
 * Covers buying through the app: choosing a plan for a new system, paying for it with WeChat, and
 * opening a bought sales window from the list of bought items. Submitting the pay screen creates
 * an unpaid order in the server store; the test marks it paid through OrgApi and then imitates
 * WeChat's answer by sending the SDK's message to WXPayEntryActivity, which decides what opens
 * next. The order of markOrderPaid and the OK reply matters, since the reply is checked against an
 * order that is already paid.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.chathuanxin.activity.ChatGNActivity;
import com.nordelio.zhentian.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import stubserver.OrgApi;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Open a new system, choose a plan, pay for it, and enter a bought window from my orders. */
public class BuySystemTest extends AppTest {

    /** WeChat answers the pay request with the given result, through the SDK's channel to WXPayEntryActivity. */
    private static void weChatPayReply(int errCode) {
        // The pay result is written into a bundle the way the SDK carries responses between apps.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // The message must appear to come from WeChat's package, so the sending context reports
        // that package name.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
        // send only starts an activity; Robolectric records the intent, and building
        // WXPayEntryActivity from it runs the app's handling of the response.
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup();
    }

    /**
     * Picks WeChat and submits; the order is created on the server asynchronously, which
     * awaitOrder waits for.
     */
    private PlaceOrderActivity payScreen(Intent intent) {
        PlaceOrderActivity pay = open(PlaceOrderActivity.class, intent);
        click(pay, R.id.rbt_weixin);
        pay.findViewById(R.id.bt_suer_pay_submit).performClick();
        return pay;
    }

    /**
     * Returns the order number of the first row once the orders table holds exactly one row.
     */
    private String awaitOrder() {
        waitFor(() -> server.store.table("orders").size() == 1);
        return Store.str(server.store.table("orders").get(0).getAsJsonObject(), "order_sn");
    }

    @Test
    public void newSystemIsOrderedUnpaidAndOpensItsProfileOncePaid() {
        loginAs("13800000002");
        // A bare activity gives AddSystemActivity.start a context to start from.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        AddSystemActivity.start(context, "0");
        AddSystemActivity add = open(AddSystemActivity.class, shadowOf(context).getNextStartedActivity());
        add.findViewById(R.id.tv_market).performClick();

        SubmitOrderActivity submit = open(SubmitOrderActivity.class, awaitStarted(add));
        ListView plans = submit.findViewById(R.id.ltv_submit_order);
        // Waits for the two plans to load; row 0 is used for the yearly purchase.
        waitFor(() -> plans.getAdapter().getCount() == 2);
        assertEquals("透明销售发货点系统", text(submit, R.id.tv_name_edition_submit));
        plans.getAdapter().getView(0, null, plans).findViewById(R.id.bt_kaitong_year).performClick();
        // Without the agreement box ticked, the plan tap only shows this toast and starts nothing.
        assertEquals("请选择同意服务协议！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) submit.findViewById(R.id.checkbox_contract_clause_submit)).setChecked(true);
        plans.getAdapter().getView(0, null, plans).findViewById(R.id.bt_kaitong_year).performClick();
        Intent toPay = shadowOf(submit).getNextStartedActivityForResult().intent;
        // The chosen plan's price is passed to the pay screen as the string extra "money".
        assertEquals("2880.00", toPay.getStringExtra("money"));

        PlaceOrderActivity pay = payScreen(toPay);
        String orderSn = awaitOrder();
        // The new order starts with status "0", and an org row already exists before anything is
        // paid.
        assertEquals("0", Store.str(server.store.find("orders", "order_sn", orderSn), "status"));
        assertEquals(1, server.store.table("orgs").size());

        // a cancelled payment leaves the screen open; a paid order opens the new system's profile
        weChatPayReply(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancelled payment only toasts; the pay screen stays open and nothing is started.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // The order is marked paid on the server before the OK reply arrives.
        OrgApi.of(server).markOrderPaid(orderSn);
        weChatPayReply(BaseResp.ErrCode.ERR_OK);
        Intent profile = awaitStarted(pay);
        assertEquals(MarketSettingActivity.class.getName(), profile.getComponent().getClassName());
        // The profile opens for the org just created for user 2.
        assertEquals(Store.str(server.store.find("orgs", "user_id", "2"), "org_id"), profile.getStringExtra("org_id"));
        // The pay screen closes once it has started the profile.
        waitFor(pay::isFinishing);
    }

    @Test
    public void paidWindowOrderOpensItsNewWindowFromMyOrders() {
        loginAs("13800000001");
        // Opens the pay screen directly with the extras of a window purchase for org 301, skipping
        // the plan screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class)
                .putExtra("purchase_class", "2").putExtra("purchase_type", "1").putExtra("relevant_id", "301")
                .putExtra("wares_id", "15").putExtra("money", "960.00").putExtra("buyname", "销售窗口");
        payScreen(intent);
        String orderSn = awaitOrder();

        OrgApi.of(server).markOrderPaid(orderSn);
        // Built directly, as when opened from the menu; it loads the bought items from the server.
        PurchasedItemsActivity orders = Robolectric.buildActivity(PurchasedItemsActivity.class).setup().get();
        ListView paid = orders.findViewById(R.id.lvt_purchased);
        waitFor(() -> paid.getAdapter().getCount() == 1);
        // The create button on the paid row opens the group chat of the new window.
        paid.getAdapter().getView(0, null, paid).findViewById(R.id.bt_chuangjian).performClick();
        Intent chat = awaitStarted(orders);
        assertEquals(ChatGNActivity.class.getName(), chat.getComponent().getClassName());
        // The group id travels in the "uers_id" extra and matches the group_id stored on the
        // order.
        String groupId = chat.getStringExtra("uers_id");
        assertEquals(groupId, Store.str(server.store.find("orders", "order_sn", orderSn), "group_id"));
        // The conversation id is "hxs" plus the group id, the same naming as other group chats.
        assertEquals("hxs" + groupId, chat.getBundleExtra("conversation").getString("userId"));
    }
}
