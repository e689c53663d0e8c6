/*
 * Switches the status bar icons between dark and light for one activity window. It first uses
 * Flyme's private window-attribute fields, read by reflection. When those are missing, it uses the
 * standard light-status-bar flag of the decor view.
 */
package com.valdelio.commlibrary.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Dark status bar icons on Flyme, which keeps the switch in its own window flags.
 */
public class StatusbarColorUtils {

    /**
     * Sets or clears Flyme's dark-icon flag in the window attributes. Where that flag does not
     * exist, the Android 6.0 light status bar flag is used instead.
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        try {
            // The static field holds the bit to toggle and the instance field holds the window's
            // current bits; if either lookup fails, control goes straight to the fallback.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(lp);
            // Only that bit changes: OR sets it, AND with its complement clears it, and the other
            // bits stay as they were.
            meizuFlags.setInt(lp, dark ? flags | bit : flags & ~bit);
            activity.getWindow().setAttributes(lp);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Below Android 6.0 the fallback does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();
                int visibility = decor.getSystemUiVisibility();
                decor.setSystemUiVisibility(dark ? visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
