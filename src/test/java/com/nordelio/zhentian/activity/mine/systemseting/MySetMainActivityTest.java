/*
 * Robolectric tests of the settings screen against the stub server. The version check shows an
 * offer as a dialog fragment tagged UpdataDialog, whose close icon removes it again. A check whose
 * reply is held back until the screen is destroyed must show neither a dialog nor a toast. Logging
 * out clears both the app's login flag and the chat SDK's session and starts LoginActivity. The
 * notification switches are written out, so a new instance of their screen reads them back.
 */
package com.nordelio.zhentian.activity.mine.systemseting;

import android.Manifest;
import android.support.v7.widget.SwitchCompat;

import com.hyphenate.chat.EMClient;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.LoginActivity;
import com.nordelio.zhentian.myutils.AppPreferences;

import stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Settings (version check, log out) and the notification switches. */
public class MySetMainActivityTest extends AppTest {

    @Test
    public void versionCheckOffersTheNewerVersion() {
        loginAs("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        settings.findViewById(R.id.tv_version_update_setting).performClick();
        // The offer is found by its fragment tag, because it shows as a dialog fragment and not as
        // a plain dialog.
        waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("UpdataDialog") != null);

        // the close icon closes the offer
        UpdataDialog offer = (UpdataDialog) settings.getSupportFragmentManager().findFragmentByTag("UpdataDialog");
        offer.getDialog().findViewById(R.id.img_update_close).performClick();
        // Dismissing the dialog fragment commits a transaction, and the looper must run it before
        // the tag lookup returns null.
        ShadowLooper.idleMainLooper();
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("UpdataDialog"));

        // a check whose reply comes after the screen is closed answers nothing on it
        CountDownLatch closed = new CountDownLatch(1);
        // The original version handler is kept, and a wrapper is registered that blocks the server
        // thread on the latch, then answers through the original, so the reply can only arrive
        // after the screen is gone.
        StubServer.Handler version = server.handler("Api/Public/clientVersion");
        server.register("Api/Public/clientVersion", r -> {
            try {
                closed.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return version.handle(r);
        });
        ActivityController<MySetMainActivity> left = Robolectric.buildActivity(MySetMainActivity.class).setup();
        left.get().findViewById(R.id.tv_version_update_setting).performClick();
        // The screen is destroyed while its version request is still blocked on the server.
        left.pause().stop().destroy();
        // The toast count is taken before the latch is released, so any toast raised by the late
        // reply would show up as a difference.
        int toasts = ShadowToast.shownToastCount();
        closed.countDown();
        // waitFor serves only as a one-second wall-clock delay here, giving the released reply
        // time to come back and be handled.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertNull(left.get().getSupportFragmentManager().findFragmentByTag("UpdataDialog"));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToLogin() {
        loginAs("13800000001");
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        settings.findViewById(R.id.bt_log_out_setting).performClick();
        waitFor(settings::isFinishing);
        // The next started activity is checked by class name only.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppPreferences.getInstance().isLogin());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void notificationSwitchesAreKept() {
        loginAs("13800000001");
        MySetMainActivity settings = Robolectric.buildActivity(MySetMainActivity.class).setup().get();
        settings.findViewById(R.id.tv_notification_management_setting).performClick();
        NotificationSettingActivity notifications = open(NotificationSettingActivity.class,
                shadowOf(settings).getNextStartedActivity());
        SwitchCompat sound = notifications.findViewById(R.id.switch_message_sound);
        // Message sound starts out on, and the click turns it off.
        assertEquals(true, sound.isChecked());
        sound.performClick();

        // A fresh instance of the notification screen has to read the stored values: sound stays
        // off, and the message switch, never touched, stays on.
        NotificationSettingActivity again = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        assertFalse(((SwitchCompat) again.findViewById(R.id.switch_message_sound)).isChecked());
        assertEquals(true, ((SwitchCompat) again.findViewById(R.id.switch_message)).isChecked());
    }
}
