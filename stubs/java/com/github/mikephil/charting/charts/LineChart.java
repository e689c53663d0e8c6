/* Stand-in for MPAndroidChart v3.0.x (not served): a line chart. Each data set is drawn as a
 * line through its entries (smoothed for CUBIC_BEZIER), with optional circles and value texts. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;
import java.util.Locale;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // No legend is drawn for line charts here, so legend settings have no effect; the library
        // draws the legend by default.
        prepare();
        drawAxes(canvas);
        if (mClipValuesToContent) {
            canvas.save();
            canvas.clipRect(mContent);
        }
        boolean drawValues = mData.getEntryCount() < mMaxVisibleCount;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            drawDataSet(canvas, sets.get(i), i, drawValues);
        }
        if (mClipValuesToContent) {
            canvas.restore();
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int index, boolean drawValues) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        boolean cubic = set instanceof LineDataSet
                && ((LineDataSet) set).getMode() == LineDataSet.Mode.CUBIC_BEZIER;
        Path path = new Path();
        float prevX = 0f, prevY = 0f;
        for (int j = 0; j < values.size(); j++) {
            float px = toPixelX(values.get(j).getX());
            float py = toPixelY(values.get(j).getY());
            if (j == 0) {
                path.moveTo(px, py);
            } else if (cubic) {
                // Both control points sit at the horizontal midpoint and the set's cubic intensity
                // is ignored, so curves take a different shape than in the library.
                float mid = (prevX + px) / 2f;
                path.cubicTo(mid, prevY, mid, py, px, py);
            } else {
                path.lineTo(px, py);
            }
            prevX = px;
            prevY = py;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, mPaint);

        // Only the vertical indicator is drawn; the library also draws the horizontal one when it
        // is enabled.
        if (mIndicesToHighlight != null && set instanceof LineDataSet
                && ((LineDataSet) set).isVerticalHighlightIndicatorEnabled()) {
            for (Highlight h : mIndicesToHighlight) {
                if (h != null && h.getDataSetIndex() == index) {
                    mPaint.setColor(((LineDataSet) set).getHighLightColor());
                    mPaint.setStrokeWidth(dp(1f));
                    float hx = toPixelX(h.getX());
                    canvas.drawLine(hx, mContent.top, hx, mContent.bottom, mPaint);
                }
            }
        }

        boolean hole = set instanceof LineDataSet && ((LineDataSet) set).isDrawCircleHoleEnabled();
        IValueFormatter formatter = set.getValueFormatter();
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : values) {
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0f) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), mPaint);
                if (hole) {
                    // The hole is always white at half the circle radius here; the library uses
                    // the set's hole colour and hole radius.
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2f, mPaint);
                }
            }
            if (drawValues && set.isDrawValuesEnabled()) {
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, index, mViewPortHandler)
                        : String.format(Locale.US, "%.1f", e.getY());
                canvas.drawText(text, px, py - dp(5f), mTextPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mContent.isEmpty()) {
            return null;
        }
        float xValue = toValueX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getValues()) {
                float d = Math.abs(e.getX() - xValue);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
