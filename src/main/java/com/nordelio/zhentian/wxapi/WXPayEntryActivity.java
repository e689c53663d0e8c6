/*
 * Entry point for WeChat payment callbacks. Each intent, at creation or on reuse, goes to the
 * app-wide IWXAPI from MyApp, which calls onResp with the outcome. An intent it does not handle,
 * and any incoming request, just close the screen.
 */
package com.nordelio.zhentian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.event.Event;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valdelio.commlibrary.utils.EventBusUtil;

/**
 * WeChat calls this screen back with the outcome of a payment. The outcome is posted as an
 * Event.EventPayBean (PAY_SUCCESS, PAY_CANCEL or PAY_FAILED) to the screen that started the
 * payment, and this screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!MyApp.instance.getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest callback when the screen is reused.
        setIntent(intent);
        if (!MyApp.instance.getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment answers post an event; an answer of any other type closes the screen
        // silently.
        if (resp instanceof PayResp) {
            int result;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                result = Event.PAY_SUCCESS;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                result = Event.PAY_CANCEL;
            } else {
                // Every code other than success or user cancel, such as a failed send or a denied
                // auth, counts as PAY_FAILED.
                result = Event.PAY_FAILED;
            }
            EventBusUtil.post(new Event.EventPayBean(result));
        }
        finish();
    }
}
