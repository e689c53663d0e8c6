/* Stand-in for MPAndroidChart v3.0.x (not served): the single slice set of a pie chart. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieData extends ChartData<IPieDataSet> {

    public PieData() {
        super();
    }

    public PieData(IPieDataSet dataSet) {
        super(dataSet);
    }

    public IPieDataSet getDataSet() {
        return mDataSets.isEmpty() ? null : mDataSets.get(0);
    }

    /** The sum of all slice values. */
    public float getYValueSum() {
        float sum = 0f;
        IPieDataSet set = getDataSet();
        if (set != null) {
            for (PieEntry e : set.getValues()) {
                // Adds absolute values (-2 and 3 give 5); the library adds signed ones.
                sum += Math.abs(e.getY());
            }
        }
        return sum;
    }
}
