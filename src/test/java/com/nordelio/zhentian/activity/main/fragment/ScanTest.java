/*
 * Opens the main screen on its chat page, taps the add button and then the scan entry in the
 * dialog that appears, and checks that the scanner screen was started. Started intents that have
 * no component are skipped, so the check lands on the first explicit screen.
 */
package com.nordelio.zhentian.activity.main.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.zxing.activity.CaptureActivity;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat tab's "+" menu opens the QR scanner (the app does not read the scan's result). */
public class ScanTest extends AppTest {

    @Test
    public void addMenuOpensTheScanner() {
        grantStartPermissions();
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vPg_main_fr)).setCurrentItem(3, false);
        // Runs pending main-thread work so the add button is laid out; the height check proves it
        // is actually shown before it is clicked.
        ShadowLooper.idleMainLooper();
        assertTrue(main.findViewById(R.id.img_add_mian_chat).getHeight() > 0);
        click(main, R.id.img_add_mian_chat);
        click(inDialog(R.id.lin_scan_addm));

        Intent scan = shadowOf(main).getNextStartedActivity();
        // If the queue runs out, scan becomes null and the assertion below fails with a
        // NullPointerException rather than a class mismatch.
        while (scan != null && scan.getComponent() == null) {
            scan = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
    }
}
