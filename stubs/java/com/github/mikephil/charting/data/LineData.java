/* Stand-in for MPAndroidChart v3.0.x (not served): the lines of a line chart. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {

    public LineData() {
        super();
    }

    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }

    /** The list is kept (not copied); it may hold any ILineDataSet subtype. */
    @SuppressWarnings("unchecked")
    public LineData(List<? extends ILineDataSet> dataSets) {
        super((List<ILineDataSet>) dataSets);
    }
}
