/*
 * Tests the login flows under Robolectric against the test server and checks what each login
 * leaves behind: the next screen started, the session in AppPreferences, the chat client's user
 * and rows in the local database. Most tests begin with typeAndLogin, which builds LoginActivity,
 * fills in both fields and clicks the login button. Later steps read the intents that screen
 * starts, the toasts that show server replies, and the WeChat path from WXEntryActivity through
 * WeiXinLoginActivity to the main screen. Start permissions are granted before each test.
 */
package com.nordelio.zhentian.activity.login;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.presenter.WeiXinLoginPresenter;
import com.nordelio.zhentian.activity.main.MainActivity;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone login, auto-login, WeChat login, kicked out, permissions. */
public class LoginTest extends AppTest {

    @Before
    public void grantPhone() {
        grantStartPermissions();
    }

    /**
     * Builds a fresh LoginActivity through setup, so it is created, started and resumed. It types
     * into the phone and password fields and clicks login, then returns the activity so the caller
     * can wait for the reply and read the screens it starts.
     */
    private LoginActivity typeAndLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_photo_login)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_password_login)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    /** Waits until the activity has started a screen (permission requests aside) and returns its class. */
    @Test
    public void phoneLoginOpensMainAndStartsChat() {
        // The test server accepts this phone and password pair. The wrong-password test changes
        // only the password.
        LoginActivity login = typeAndLogin("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertTrue(AppPreferences.getInstance().isLogin());
        assertEquals("1", AppPreferences.getInstance().getUserId());
        // The chat client must end up logged in as the chat account tied to this phone, not just
        // hold a stored session.
        assertEquals("hx_13800000001", EMClient.getInstance().getCurrentUser());
        // the phone is kept for the next login, the password is not
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
                .getAll().containsValue("123456"));
    }

    @Test
    public void loginKeepsTheRowsOfADatabaseFromAnOlderVersion() {
        // The database file is written by hand before any login opens it. The test relies on the
        // app opening this same file after it logs in.
        java.io.File file = RuntimeEnvironment.getApplication().getDatabasePath("1dfs.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // a member table from before ISCHOOSE was added
        old.execSQL("CREATE TABLE GROUP_MEMBER (GROUP_ID TEXT, USER_ID TEXT, _id INTEGER PRIMARY KEY, TYPE INTEGER NOT NULL)");
        old.execSQL("INSERT INTO GROUP_MEMBER (GROUP_ID, USER_ID, TYPE) VALUES ('9', '1', 0)");
        // Version 2 marks the schema as older than the app's, so opening it runs the upgrade path
        // instead of creating the table again. The row inserted above must survive that upgrade.
        old.setVersion(2);
        old.close();
        loginAs("13800000001");
        // Group 9 had exactly one member row, so a count of 1 shows the upgrade kept the old row
        // and did not recreate an empty table.
        assertEquals(1, DatabaseManager.getInstance().getGroupMembers("9").size());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = typeAndLogin("13800000001", "654321");
        // The server's error text appearing as a toast shows the reply has been handled before the
        // checks below run.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every intent the login screen started. Only intents without a component, such as
        // permission requests, are allowed, so no screen like the main one may have been opened.
        for (Intent started = shadowOf(login).getNextStartedActivity(); started != null;
             started = shadowOf(login).getNextStartedActivity()) {
            assertNull(started.getComponent());
        }
        assertFalse(AppPreferences.getInstance().isLogin());
    }

    @Test
    public void aLoginReplyMissingAFieldEndsTheWait() {
        // a reply without the user's data is answered like a network error
        server.register("Api/UserManage/phoneLogin", r -> new JsonObject());
        typeAndLogin("13800000001", "123456");
        waitFor(() -> ApiSubscriber.MSG_NETWORK_ERROR.equals(ShadowToast.getTextOfLatestToast()));
        // WeChat login gets the same empty reply. Its presenter is driven directly, with a
        // callback instead of a screen.
        server.register("Api/UserManage/wxLogin", r -> new JsonObject());
        // A one-element array lets the lambda write the callback's code where the wait condition
        // can read it.
        int[] result = new int[1];
        new WeiXinLoginPresenter((code, msg) -> result[0] = code).loginByWeixin("wx-auth-code-1");
        // The test waits for the presenter to hand 404 to its callback for the incomplete reply.
        // Any other code keeps the wait going.
        waitFor(() -> result[0] == 404);
        // Neither failed reply may have logged the chat client in.
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void savedSessionGoesStraightToMain() {
        LoginActivity first = typeAndLogin("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), awaitStarted(first).getComponent().getClassName());
        // Logging the chat client out leaves only the saved session, so the second LoginActivity
        // has to reconnect the chat on its own.
        EMClient.getInstance().logout(true);

        // No fields are typed here: the screen must go to main from the saved session alone.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
        assertTrue(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void weChatReplyLogsIn() {
        // the WeChat app answers the login request with an authorised code, sent through the SDK's channel
        SendAuth.Resp resp = new SendAuth.Resp();
        // The response is packed the way the WeChat SDK does it. It is written into a Bundle
        // together with the SDK's message token, addressed to this app's WXEntryActivity, and sent
        // through MMessageActV2.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-code-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        // Overriding the package name makes the sender appear to be the WeChat app.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
        // The send starts an activity from the application context, so the resulting intent is
        // read from the application's shadow rather than an activity's.
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // The entry activity must pass the authorised code on to WeiXinLoginActivity. That screen
        // logs in with it, and here the server's default wxLogin reply applies and yields user 1.
        WXEntryActivity entry = open(WXEntryActivity.class, fromWeChat);
        Intent toLogin = shadowOf(entry).getNextStartedActivity();
        assertEquals(WeiXinLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        WeiXinLoginActivity weiXin = open(WeiXinLoginActivity.class, toLogin);
        assertEquals(MainActivity.class.getName(), awaitStarted(weiXin).getComponent().getClassName());
        assertEquals("1", AppPreferences.getInstance().getUserId());
    }

    @Test
    public void loginOnAnotherDeviceLeadsBackToLogin() {
        LoginActivity login = typeAndLogin("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        // Simulates the chat server reporting that this account has logged in on another device.
        EMClient.getInstance().loginOnOtherDevice("hx_13800000001");
        // Other screens may have been started first, so intents are skipped until the one for
        // DailogMainActivity appears.
        Intent kicked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (kicked != null && !DailogMainActivity.class.getName().equals(kicked.getComponent().getClassName())) {
            kicked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(DailogMainActivity.class.getName(), kicked.getComponent().getClassName());

        DailogMainActivity dialog = open(DailogMainActivity.class, kicked);
        // The session must already be cleared when the dialog screen opens, before the user
        // confirms anything.
        assertFalse(AppPreferences.getInstance().isLogin());
        assertTrue(text(dialog, R.id.textview_dialo).contains("在另一台手机登录。如非本人操作"));
        assertEquals("确定", text(dialog, R.id.textview_dialog_sure));
        // Confirming the dialog must lead back to LoginActivity.
        dialog.findViewById(R.id.textview_dialog_sure).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }
}
