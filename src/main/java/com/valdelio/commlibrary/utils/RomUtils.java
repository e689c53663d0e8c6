/*
 * Picks one status-bar method from build properties, checked in a fixed order: manufacturer, then
 * display string, then SDK level, with the first match winning.
 */
package com.valdelio.commlibrary.utils;

import android.os.Build;

/**
 * Which way the system lets an app switch the status bar to dark icons.
 */
public class RomUtils {

    /**
     * These are private, so callers compare the returned int with the plain values 1, 2, 3 and 0.
     */
    private static final int MIUI = 1;
    private static final int FLYME = 2;
    private static final int ANDROID_M = 3;
    private static final int NONE = 0;

    /**
     * {@link #MIUI} on Xiaomi, {@link #FLYME} on Meizu's Flyme, {@link #ANDROID_M} on other
     * systems from Android 6.0, otherwise {@link #NONE} (no light status bar available).
     */
    public static int getLightStatausBarAvailableRomType() {
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return MIUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return FLYME;
        }
        // Reached only when neither vendor test matched, so a Xiaomi device on Android 6.0 still
        // gets 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ANDROID_M;
        }
        return NONE;
    }
}
