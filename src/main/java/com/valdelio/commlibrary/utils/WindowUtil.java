/*
 * All values come from the context's display metrics and are truncated to whole pixels.
 */
package com.valdelio.commlibrary.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp conversion, in pixels.
 */
public class WindowUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenW(Context context) {
        return getScreenWidth(context);
    }

    private static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** which 1: the screen width, otherwise the screen height. */
    public static int getScreenSize(int which, Context context) {
        // Any value other than 1, including 0, selects the height.
        return which == 1 ? getScreenWidth(context) : getScreenHeight(context);
    }

    /** Height of a view as wide as the screen with aspect ratio width:height (e.g. 21:9). */
    public static int getScaleHeight(float width, float height, Context context) {
        // Truncates: a 1080-pixel-wide screen at 21:9 gives 1080 × 9 / 21 = 462.86, so 462.
        return (int) (getScreenWidth(context) * height / width);
    }

    public static int dip2px(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds positive values: 10 dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dp * metrics.density + 0.5f);
    }
}
