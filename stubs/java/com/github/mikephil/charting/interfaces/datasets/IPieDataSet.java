/* Stand-in for MPAndroidChart v3.0.x (not served): a pie chart data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/**
 * Empty here; the library interface declares pie getters such as getSliceSpace.
 */
public interface IPieDataSet extends IDataSet<PieEntry> {
}
