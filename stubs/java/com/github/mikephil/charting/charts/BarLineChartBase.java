/* Stand-in for MPAndroidChart v3.0.x (not served): base of the charts with x and y axes. It keeps
 * the gesture switches the app sets and draws the axes, grid and labels (through the axis value
 * formatters) around the content area. There is no zoom or drag: the whole data range is shown. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The drag, scale, pinch-zoom and highlight-per-drag switches are only stored, and no gesture
     * code here reads them; the library pans and zooms according to them.
     */
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDrawGridBackground = false;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawBorders = false;
    protected boolean mClipValuesToContent = false;

    /** Visible ranges of the last layout, used to map values to pixels. */
    protected float mXMin, mXMax, mYMin, mYMax;
    protected final RectF mContent = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /**
     * This is only stored, and no grid background is ever painted here; the library fills the
     * content area in light grey when it is enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setClipValuesToContent(boolean enabled) {
        mClipValuesToContent = enabled;
    }

    /** Stand-in: the whole range is always visible, so centring only redraws. */
    public void centerViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        invalidate();
    }

    protected float toPixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float toPixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    protected float toValueX(float px) {
        return mXMin + (px - mContent.left) / mContent.width() * (mXMax - mXMin);
    }

    /** Works out the visible ranges and the content area (view minus offsets and labels). */
    protected void prepare() {
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin();
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax();
        if (mXMax < mXMin) {
            float t = mXMax; mXMax = mXMin; mXMin = t;
        }
        if (mXMax == mXMin) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        // Both axes share the left axis's range and labels here; the library scales each axis on
        // its own for the data sets that depend on it.
        YAxis y = mAxisLeft;
        mYMin = y.isAxisMinCustom() ? y.getAxisMinimum() : mData.getYMin();
        mYMax = y.isAxisMaxCustom() ? y.getAxisMaximum() : mData.getYMax();
        float range = Math.abs(mYMax - mYMin);
        if (range == 0f) {
            range = Math.abs(mYMax) > 0f ? Math.abs(mYMax) : 1f;
        }
        if (!y.isAxisMinCustom()) {
            mYMin -= range * y.getSpaceBottom() / 100f;
        }
        if (!y.isAxisMaxCustom()) {
            mYMax += range * y.getSpaceTop() / 100f;
        }
        if (mYMax == mYMin) {
            mYMax = mYMin + 1f;
        }

        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float left = dp(mExtraLeftOffset);
        if (mAxisLeft.isEnabled()) {
            left += Math.max(mTextPaint.measureText(mAxisLeft.getFormattedLabel(mYMax)),
                    mTextPaint.measureText(mAxisLeft.getFormattedLabel(mYMin))) + dp(6f);
        }
        float right = getWidth() - dp(mExtraRightOffset);
        if (mAxisRight.isEnabled()) {
            mTextPaint.setTextSize(dp(mAxisRight.getTextSize()));
            right -= mTextPaint.measureText(mAxisRight.getFormattedLabel(mYMax)) + dp(6f);
        }
        float top = dp(mExtraTopOffset) + dp(6f);
        float bottom = getHeight() - dp(mExtraBottomOffset) - dp(4f);
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            float labelHeight = mTextPaint.getFontSpacing() + dp(mXAxis.getYOffset());
            // Rotated labels just reserve twice the height here; the library measures the rotated
            // label box.
            if (mXAxis.getLabelRotationAngle() != 0f) {
                labelHeight *= 2f;
            }
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += labelHeight;
            } else {
                bottom -= labelHeight;
            }
        }
        if (right <= left) {
            right = left + 1f;
        }
        if (bottom <= top) {
            bottom = top + 1f;
        }
        mContent.set(left, top, right, bottom);
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    protected void drawAxes(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        if (mDrawBorders) {
            mPaint.setColor(0xFF000000);
            mPaint.setStrokeWidth(dp(1f));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, mContent.left, Paint.Align.RIGHT, -dp(4f));
        drawYAxis(canvas, mAxisRight, mContent.right, Paint.Align.LEFT, dp(4f));
        drawXAxis(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, Paint.Align align, float textShift) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(align);
        for (int i = 0; i < count; i++) {
            // Labels are spread evenly between the padded minimum and maximum, so 5 labels over
            // -10..110 land on -10, 20, 50, 80 and 110; the library rounds them to tidy intervals
            // instead.
            float value = mYMin + (mYMax - mYMin) * i / (count - 1);
            float py = toPixelY(value);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
            canvas.drawText(axis.getFormattedLabel(value), lineX + textShift,
                    py + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
        if (axis.isDrawZeroLineEnabled() && mYMin < 0f && mYMax > 0f) {
            mPaint.setColor(axis.getGridColor());
            mPaint.setStrokeWidth(dp(1f));
            canvas.drawLine(mContent.left, toPixelY(0f), mContent.right, toPixelY(0f), mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean onTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float lineY = onTop ? mContent.top : mContent.bottom;
        float step = (mXMax - mXMin) / Math.max(1, mXAxis.getLabelCount() - 1);
        if (mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0f) {
            float g = mXAxis.getGranularity();
            step = Math.max(g, (float) Math.ceil(step / g) * g);
        }
        if (step <= 0f) {
            step = 1f;
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        float angle = mXAxis.getLabelRotationAngle();
        mTextPaint.setTextAlign(angle < 0f ? Paint.Align.RIGHT : angle > 0f ? Paint.Align.LEFT : Paint.Align.CENTER);
        float start = (float) Math.ceil(mXMin / step) * step;
        for (int i = 0; i < 1000; i++) {
            float x = start + i * step;
            if (x > mXMax + step / 1000f) {
                break;
            }
            float px = toPixelX(x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                mPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
            float ty = onTop ? lineY - dp(mXAxis.getYOffset())
                    : lineY + dp(mXAxis.getYOffset()) + mTextPaint.getTextSize();
            canvas.save();
            canvas.rotate(angle, px, ty);
            canvas.drawText(mXAxis.getFormattedLabel(x), px, ty, mTextPaint);
            canvas.restore();
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            canvas.drawLine(mContent.left, lineY, mContent.right, lineY, mPaint);
        }
    }
}
