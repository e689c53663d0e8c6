package com.nordelio.zhentian.activity.transparentsales.buySystem;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.JsonObject;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.everyday.PricesListActivity;
import com.nordelio.zhentian.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

import static com.nordelio.zhentian.activity.everyday.DailyPricesTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: buy a market's daily prices: order plans, the unpaid order, WeChat's pay reply. */
public class PriceMembershipTest extends AppTest {

    /** The WeChat app's reply to a payment request, sent through the SDK's channel to WXPayEntryActivity. */
    private static Intent weChatPayReply(int errCode, String prepayId) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void buyingCreatesAnUnpaidOrderThatOnlyWeChatsReplyCompletes() {
        loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PricesListActivity.class).putExtra("marketId", "1");
        PricesListActivity prices = Robolectric.buildActivity(PricesListActivity.class, intent).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去开通").performClick();
        Intent submit = shadowOf(prices).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());

        SubmitOrderActivity plans = Robolectric.buildActivity(SubmitOrderActivity.class, submit).setup().get();
        View screen = plans.getWindow().getDecorView();
        waitFor(() -> find(screen, "月票") != null);
        assertTrue(find(screen, "北京新发地农产品批发市场 每日菜价") != null);
        ((CheckBox) plans.findViewById(R.id.checkbox_contract_clause_submit)).setChecked(true);
        ((View) find(screen, "月票").getParent()).findViewById(R.id.bt_kaitong_year).performClick();
        Intent place = shadowOf(plans).getNextStartedActivityForResult().intent;
        assertEquals(PlaceOrderActivity.class.getName(), place.getComponent().getClassName());

        PlaceOrderActivity order = Robolectric.buildActivity(PlaceOrderActivity.class, place).setup().get();
        order.findViewById(R.id.rbt_weixin).performClick();
        order.findViewById(R.id.bt_suer_pay_submit).performClick();
        waitFor(() -> !server.store.all("price_orders", "user_id", "1").isEmpty());
        List<JsonObject> orders = server.store.all("price_orders", "user_id", "1");
        assertEquals("0", Store.str(orders.get(0), "status"));
        assertEquals("20.00", Store.str(orders.get(0), "money"));
        assertTrue(server.store.all("price_members", "user_id", "1").isEmpty());
        assertTrue(!order.isFinishing());

        // a cancelled payment leaves the order screen open; WeChat's paid reply completes it
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatPayReply(BaseResp.ErrCode.ERR_USER_CANCEL, "")).setup();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(!order.isFinishing());
        String prepayId = orders.get(0).getAsJsonObject("wx").get("prepayid").getAsString();
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatPayReply(BaseResp.ErrCode.ERR_OK, prepayId)).setup();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
        assertEquals(18030, shadowOf(order).getResultCode());
    }
}
