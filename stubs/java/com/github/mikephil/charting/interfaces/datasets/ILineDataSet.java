/* Stand-in for MPAndroidChart v3.0.x (not served): a line chart data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * The library's ILineDataSet extends ILineRadarDataSet and declares many more getters.
 */
public interface ILineDataSet extends IDataSet<Entry> {
    float getLineWidth();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor();
}
