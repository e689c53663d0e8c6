package com.nordelio.zhentian.activity.mine.systemseting;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.LoginActivity;
import com.nordelio.zhentian.activity.main.MainActivity;
import com.nordelio.zhentian.myutils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Settings: job 128, a new password with an SMS code, and job 8's check when no newer version is out. */
public class SettingsTest extends AppTest {

    @Before
    public void logIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        loginAs("13800000001");
    }

    @After
    public void logOut() {
        AppPreferences.getInstance().saveLoginInfo("", "", "", "", "", "", "", "", false);
        EMClient.getInstance().logout(true);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aCodeFromTheSmsSetsANewPasswordToLogInWith() {
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        settings.findViewById(R.id.tv_modify_password_setting).performClick();
        ShadowLooper.idleMainLooper(); // lets the click debouncer take clicks again
        Intent toReset = shadowOf(settings).getNextStartedActivity();
        FindPassMainActivity reset = Robolectric.buildActivity(FindPassMainActivity.class, toReset).setup().get();

        type(reset, R.id.ed_phone_findpass, "13800000001");
        reset.findViewById(R.id.img_huoquyanzhengma).performClick();
        waitFor(() -> server.store.find("sms_codes", "phone", "13800000001") != null);
        type(reset, R.id.ed_yanzhengma_findpass, Store.str(server.store.find("sms_codes", "phone", "13800000001"), "code"));
        type(reset, R.id.ed_frist_pass, "abc789");
        type(reset, R.id.ed_tow_pass, "abc789");
        reset.findViewById(R.id.bt_finish_finpActivity).performClick();

        Intent[] toLogin = new Intent[1];
        waitFor(() -> (toLogin[0] = shadowOf(reset).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), toLogin[0].getComponent().getClassName());
        assertFalse(AppPreferences.getInstance().isLogin());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin[0]).setup().get();
        type(login, R.id.edt_photo_login, "13800000001");
        type(login, R.id.edt_password_login, "abc789");
        login.findViewById(R.id.bt_login).performClick();
        ShadowLooper.idleMainLooper();
        Intent[] toMain = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                toMain[0] = next;
            }
            return toMain[0] != null;
        });
        assertEquals(MainActivity.class.getName(), toMain[0].getComponent().getClassName());
    }

    @Test
    public void aWrongCodeKeepsTheOldPassword() {
        FindPassMainActivity reset = Robolectric.buildActivity(FindPassMainActivity.class).setup().get();
        type(reset, R.id.ed_phone_findpass, "13800000001");
        reset.findViewById(R.id.img_huoquyanzhengma).performClick();
        waitFor(() -> server.store.find("sms_codes", "phone", "13800000001") != null);
        String password = Store.str(server.store.find("users", "user_id", "1"), "password");
        String sent = Store.str(server.store.find("sms_codes", "phone", "13800000001"), "code");
        type(reset, R.id.ed_yanzhengma_findpass, "000000".equals(sent) ? "111111" : "000000");
        type(reset, R.id.ed_frist_pass, "abc789");
        type(reset, R.id.ed_tow_pass, "abc789");
        reset.findViewById(R.id.bt_finish_finpActivity).performClick();
        waitFor(() -> "提 交".equals(((android.widget.Button) reset.findViewById(R.id.bt_finish_finpActivity)).getText().toString()));
        assertNull(shadowOf(reset).getNextStartedActivity());
        assertEquals(password, Store.str(server.store.find("users", "user_id", "1"), "password"));
    }

    @Test
    public void noNewerVersionShowsThatTheAppIsUpToDate() {
        for (JsonObject version : server.store.all("client_versions", null, null)) {
            if (version.get("version_code").getAsInt() > 1) {
                server.store.remove("client_versions", version);
            }
        }
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        settings.findViewById(R.id.tv_version_update_setting).performClick();
        ShadowLooper.idleMainLooper(); // lets the click debouncer take clicks again
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("UpdataDialog"));
    }
}
