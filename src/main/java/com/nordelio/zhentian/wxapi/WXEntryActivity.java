/*
 * Entry point for WeChat SDK callbacks. The launching intent, at creation or on reuse, goes to the
 * app-wide IWXAPI from MyApp, which calls onReq or onResp back on this screen. An intent it does
 * not handle closes the screen at once.
 */
package com.nordelio.zhentian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordelio.zhentian.activity.login.WeiXinLoginActivity;
import com.nordelio.zhentian.app.MyApp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat calls this screen back with the answer to a request of the app. A granted login
 * (SendAuth) hands its code on to WeiXinLoginActivity, which logs in with it; every answer closes
 * this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Stores the new intent so later getIntent calls see this callback rather than the one
        // that first started the screen.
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
        // A denied or cancelled login, or an answer of another type, starts nothing and only
        // closes the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(this, WeiXinLoginActivity.class);
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
            startActivity(intent);
        }
        finish();
    }
}
