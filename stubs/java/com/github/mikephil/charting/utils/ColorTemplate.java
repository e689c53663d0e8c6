/* Stand-in for MPAndroidChart v3.0.x (not served): colour helpers. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Only getHoloBlue here; the library class also has colour arrays.
 */
public class ColorTemplate {

    /** The light holo blue, #33B5E5. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
