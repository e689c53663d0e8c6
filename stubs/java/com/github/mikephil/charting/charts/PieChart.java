/* Stand-in for MPAndroidChart v3.0.x (not served): a pie chart. The slices of the data set are
 * drawn from the top clockwise in the set's colours, with the legend (colour + entry label) beside
 * or below the pie. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;
import java.util.Locale;

public class PieChart extends Chart<PieData> {

    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private boolean mDrawEntryLabels = true;
    /**
     * This is only stored, and the pie can't be spun by touch here, unlike in the library.
     */
    private boolean mRotateEnabled = true;
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        List<PieEntry> entries = set.getValues();
        float left = dp(mExtraLeftOffset), top = dp(mExtraTopOffset);
        float right = getWidth() - dp(mExtraRightOffset), bottom = getHeight() - dp(mExtraBottomOffset);

        if (mLegend.isEnabled()) {
            mTextPaint.setTextSize(dp(mLegend.getTextSize()));
            float form = dp(mLegend.getFormSize());
            float lineHeight = Math.max(form, mTextPaint.getFontSpacing()) + dp(mLegend.getYEntrySpace());
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                float widest = 0f;
                for (PieEntry e : entries) {
                    widest = Math.max(widest, mTextPaint.measureText(label(e)));
                }
                float legendWidth = form + dp(mLegend.getFormToTextSpace()) + widest + dp(mLegend.getXOffset());
                boolean onLeft = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT;
                float lx = onLeft ? left + dp(mLegend.getXOffset()) : right - legendWidth;
                float ly = top + dp(mLegend.getYOffset());
                if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                    ly = bottom - lineHeight * entries.size();
                }
                for (int i = 0; i < entries.size(); i++) {
                    drawLegendEntry(canvas, lx, ly + i * lineHeight, form, set.getColor(i), label(entries.get(i)));
                }
                if (!mLegend.isDrawInsideEnabled()) {
                    if (onLeft) {
                        left += legendWidth;
                    } else {
                        right -= legendWidth;
                    }
                }
            } else {
                // A horizontal legend always sits in one row at the bottom left here, ignoring the
                // alignment settings that the library follows.
                float lx = left + dp(mLegend.getXOffset());
                float ly = bottom - lineHeight;
                for (int i = 0; i < entries.size(); i++) {
                    String text = label(entries.get(i));
                    drawLegendEntry(canvas, lx, ly, form, set.getColor(i), text);
                    lx += form + dp(mLegend.getFormToTextSpace()) + mTextPaint.measureText(text)
                            + dp(mLegend.getXEntrySpace());
                }
                if (!mLegend.isDrawInsideEnabled()) {
                    bottom -= lineHeight;
                }
            }
        }

        float radius = Math.max(1f, Math.min(right - left, bottom - top) / 2f - dp(4f));
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sum = mData.getYValueSum();
        if (sum <= 0f) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        float angle = -90f;
        IValueFormatter formatter = set.getValueFormatter();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f;
            mPaint.setColor(set.getColor(i));
            // Selected slices are drawn no differently here; the library pushes a highlighted
            // slice outward by the set's selection shift.
            canvas.drawArc(mCircleBox, angle, sweep, true, mPaint);
            double mid = Math.toRadians(angle + sweep / 2f);
            float tx = cx + (float) Math.cos(mid) * radius * 0.7f;
            float ty = cy + (float) Math.sin(mid) * radius * 0.7f;
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? Math.abs(e.getValue()) / sum * 100f : e.getValue();
                String text = formatter != null ? formatter.getFormattedValue(value, e, 0, mViewPortHandler)
                        : String.format(Locale.US, mUsePercentValues ? "%.1f %%" : "%.1f", value);
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(text, tx, ty, mTextPaint);
                ty += mTextPaint.getFontSpacing();
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTextSize(dp(10f));
                canvas.drawText(e.getLabel(), tx, ty, mTextPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            // This draws a plain white disc at half the radius, without the transparent ring or
            // centre text that the library can draw around the hole.
            canvas.drawCircle(cx, cy, radius * 0.5f, mPaint);
        }
    }

    private String label(PieEntry e) {
        return e.getLabel() == null ? "" : e.getLabel();
    }

    private void drawLegendEntry(Canvas canvas, float x, float y, float form, int color, String text) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        float textSize = mTextPaint.getTextSize();
        float formTop = y + (textSize - form) / 2f;
        if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
            canvas.drawCircle(x + form / 2f, formTop + form / 2f, form / 2f, mPaint);
        } else if (mLegend.getForm() == Legend.LegendForm.LINE) {
            canvas.drawRect(x, formTop + form / 2f - dp(1f), x + form, formTop + form / 2f + dp(1f), mPaint);
        } else if (mLegend.getForm() != Legend.LegendForm.NONE && mLegend.getForm() != Legend.LegendForm.EMPTY) {
            canvas.drawRect(x, formTop, x + form, formTop + form, mPaint);
        }
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text, x + form + dp(mLegend.getFormToTextSpace()), y + textSize * 0.85f, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** A pie highlight names its slice by index in x. */
    @Override
    public com.github.mikephil.charting.data.Entry getEntryForHighlight(Highlight high) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int i = (int) high.getX();
        return set == null || i < 0 || i >= set.getEntryCount() ? null : set.getEntryForIndex(i);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        float sum = mData == null ? 0f : mData.getYValueSum();
        float r = mCircleBox.width() / 2f;
        float dx = x - mCircleBox.centerX(), dy = y - mCircleBox.centerY();
        if (set == null || sum <= 0f || r <= 0f || dx * dx + dy * dy > r * r) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90f;
        if (angle < 0f) {
            angle += 360f;
        }
        float start = 0f;
        List<PieEntry> entries = set.getValues();
        for (int i = 0; i < entries.size(); i++) {
            start += Math.abs(entries.get(i).getValue()) / sum * 360f;
            if (angle <= start) {
                return new Highlight(i, entries.get(i).getY(), 0);
            }
        }
        return null;
    }
}
