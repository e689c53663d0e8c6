/*
 * Rejects a call that comes within 500 ms of the last accepted one, using one timestamp shared by
 * all callers.
 */
package com.valdelio.commlibrary.utils;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public class ClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    /**
     * Static, so one tap anywhere in the app blocks a tap on any other view within the interval; 0
     * means no call accepted yet.
     */
    private static long lastClickTime;

    /** True when called again within half a second of the last call that returned false. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is not changed by clock adjustments. Example: calls at 1000, 1300 and
        // 1600 ms return false, true and false.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        // Only accepted calls move the timestamp, so a run of fast taps lets one through every 500
        // ms.
        lastClickTime = now;
        return false;
    }
}
