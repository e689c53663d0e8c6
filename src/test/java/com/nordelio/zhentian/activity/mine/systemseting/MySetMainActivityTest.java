package com.nordelio.zhentian.activity.mine.systemseting;

import android.Manifest;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.LoginActivity;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.valdelio.commlibrary.utils.FileStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 126 (settings: cache, version check, log out) and 127 (notification switches). */
public class MySetMainActivityTest extends AppTest {

    private static String text(MySetMainActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void cacheIsSizedAndCleared() throws Exception {
        loginAs("13800000001");
        File saved = new File(FileStorage.getAppPath(), "download/old.apk");
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        waitFor(() -> text(settings, R.id.tv_cache_size).endsWith("MB"));
        assertEquals("3.", text(settings, R.id.tv_cache_size).substring(0, 2));

        settings.findViewById(R.id.tv_clear_cache_setting).performClick();
        waitFor(() -> text(settings, R.id.tv_cache_size).isEmpty());
        assertFalse(new File(FileStorage.getAppPath()).exists());
    }

    @Test
    public void versionCheckOffersTheNewerVersion() {
        loginAs("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        settings.findViewById(R.id.tv_version_update_setting).performClick();
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("UpdataDialog") != null);
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToLogin() {
        loginAs("13800000001");
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        settings.findViewById(R.id.bt_log_out_setting).performClick();
        waitFor(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppPreferences.getInstance().isLogin());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void notificationSwitchesAreKept() {
        loginAs("13800000001");
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        settings.findViewById(R.id.tv_notification_management_setting).performClick();
        NotificationSettingActivity notifications = Robolectric.buildActivity(NotificationSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        SwitchCompat sound = notifications.findViewById(R.id.switch_message_sound);
        assertEquals(true, sound.isChecked());
        sound.performClick();

        NotificationSettingActivity again = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        assertFalse(((SwitchCompat) again.findViewById(R.id.switch_message_sound)).isChecked());
        assertEquals(true, ((SwitchCompat) again.findViewById(R.id.switch_message)).isChecked());
    }
}
