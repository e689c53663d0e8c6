/* Stand-in for MPAndroidChart v3.0.x (not served): the drawing area of a chart, handed to
 * value formatters. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }

    /**
     * Sets the edges as given; the library treats them as insets from the chart size.
     */
    public void restrainViewPort(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }
}
