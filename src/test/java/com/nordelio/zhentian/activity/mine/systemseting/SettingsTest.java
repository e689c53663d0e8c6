/*
 * Robolectric tests of the settings screens, each run logged in as 13800000001 through the @Before
 * method. The password reset requests an SMS code, reads that code back from the stub server's
 * sms_codes table and sets a new password, which must then log in successfully. A wrong code
 * leaves the users table unchanged. With no newer version stored, the version check shows a toast
 * instead of the offer dialog. Clearing the cache deletes files in three cache folders and empties
 * the size shown.
 */
package com.nordelio.zhentian.activity.mine.systemseting;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.LoginActivity;
import com.nordelio.zhentian.activity.main.MainActivity;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.valdelio.commlibrary.utils.FileStorage;
import com.valdelio.commlibrary.utils.LocaUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Settings: a new password with an SMS code, the version check when no newer version is out, cache clearing. */
public class SettingsTest extends AppTest {

    @Before
    public void logIn() {
        grantStartPermissions();
        loginAs("13800000001");
    }

    @Test
    public void aCodeFromTheSmsSetsANewPasswordToLogInWith() {
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        click(settings, R.id.tv_modify_password_setting);
        Intent toReset = shadowOf(settings).getNextStartedActivity();
        FindPassMainActivity reset = open(FindPassMainActivity.class, toReset);

        type(reset, R.id.ed_phone_findpass, "13800000001");
        reset.findViewById(R.id.img_huoquyanzhengma).performClick();
        // The stub server records the sent code as a row keyed by phone, so its arrival means the
        // request reached the server.
        waitFor(() -> server.store.find("sms_codes", "phone", "13800000001") != null);
        // the code request's reply arrives during the countdown; a second tap then sends no second SMS
        long later = System.currentTimeMillis() + 1000;
        // A one-second wait lets the code request's reply arrive while the button's countdown is
        // still running.
        waitFor(() -> System.currentTimeMillis() > later);
        // This second tap comes inside the countdown.
        reset.findViewById(R.id.img_huoquyanzhengma).performClick();
        long after = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > after);
        // Exactly one code row for the phone proves that the second tap sent no request.
        assertEquals(1, server.store.all("sms_codes", "phone", "13800000001").size());
        // The code typed is the one the server stored, read back through Store.str.
        type(reset, R.id.ed_yanzhengma_findpass, Store.str(server.store.find("sms_codes", "phone", "13800000001"), "code"));
        // The new password mixes Chinese characters, letters and digits, and both fields must
        // match.
        type(reset, R.id.ed_frist_pass, "菜价abc789");
        type(reset, R.id.ed_tow_pass, "菜价abc789");
        reset.findViewById(R.id.bt_finish_finpActivity).performClick();

        // A one-element array lets the lambda hand the started intent out of the wait.
        Intent[] toLogin = new Intent[1];
        waitFor(() -> (toLogin[0] = shadowOf(reset).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), toLogin[0].getComponent().getClassName());
        // A completed reset logs the user out, so the new password has to be used at the login
        // screen.
        assertFalse(AppPreferences.getInstance().isLogin());

        LoginActivity login = open(LoginActivity.class, toLogin[0]);
        type(login, R.id.edt_photo_login, "13800000001");
        type(login, R.id.edt_password_login, "菜价abc789");
        click(login, R.id.bt_login);
        Intent[] toMain = new Intent[1];
        // Started intents that name no component are skipped, and the wait goes on until an intent
        // naming an activity class appears.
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
        // The stored password is read before the attempt, so the check at the end compares it with
        // itself.
        String password = Store.str(server.store.find("users", "user_id", "1"), "password");
        String sent = Store.str(server.store.find("sms_codes", "phone", "13800000001"), "code");
        // The typed code is chosen to differ from the sent one: 000000 is used unless that happens
        // to be the real code, in which case 111111 is used.
        type(reset, R.id.ed_yanzhengma_findpass, "000000".equals(sent) ? "111111" : "000000");
        type(reset, R.id.ed_frist_pass, "abc789");
        type(reset, R.id.ed_tow_pass, "abc789");
        reset.findViewById(R.id.bt_finish_finpActivity).performClick();
        // The submit button's text returning to 提 交 marks the end of the request.
        waitFor(() -> "提 交".equals(((android.widget.Button) reset.findViewById(R.id.bt_finish_finpActivity)).getText().toString()));
        // No started activity means the screen stayed put after the refusal.
        assertNull(shadowOf(reset).getNextStartedActivity());
        assertEquals(password, Store.str(server.store.find("users", "user_id", "1"), "password"));
    }

    @Test
    public void noNewerVersionShowsThatTheAppIsUpToDate() {
        // Every stored version whose version_code is above 1 is removed, leaving the server
        // nothing newer to offer.
        for (JsonObject version : server.store.all("client_versions", null, null)) {
            if (version.get("version_code").getAsInt() > 1) {
                server.store.remove("client_versions", version);
            }
        }
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        click(settings, R.id.tv_version_update_setting);
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No offer dialog appears alongside the up-to-date toast.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("UpdataDialog"));
    }

    /**
     * Each file holds 2048 zero bytes, and missing parent folders are created first, so nested
     * cache paths can be written.
     */
    private static File write(File dir, String name) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[2048]);
        return file;
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFoldersAndTheShownSize() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LocaUtil.mHelper = null; // the singleton may hold the folders of an earlier test's application
        // One file is placed in each of three folders: the internal cache, the external cache and
        // the web cache folder.
        File[] cached = {write(app.getCacheDir(), "image_manager_disk_cache/photo.0"),
                write(app.getExternalCacheDir(), "zhentian_dir/photo.1"),
                write(FileStorage.getWebCacheFile(), "page.0")};
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.tv_cache_size);
        // The size is worked out after the screen opens; the text ending in KB means that result
        // has been shown.
        waitFor(() -> size.getText().toString().endsWith("KB"));

        click(settings, R.id.tv_clear_cache_setting);
        // After clearing, the size text is empty rather than showing zero.
        waitFor(() -> size.getText().toString().isEmpty());
        // Each file is awaited separately, because deleting them is not finished at the moment the
        // size text changes.
        for (File file : cached) {
            waitFor(() -> !file.exists());
        }
        // The app's own storage folder is removed as a whole, not just emptied.
        assertFalse(new File(FileStorage.getAppPath()).exists());
    }
}
