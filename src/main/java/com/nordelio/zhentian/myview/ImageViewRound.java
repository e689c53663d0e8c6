/*
 * Clips the normal ImageView drawing to a shape rebuilt on every draw from the view's current
 * size, so the shape follows size changes. The setters only store a value and redraw.
 */
package com.nordelio.zhentian.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to a circle (type 0, the default) or to a rectangle with rounded corners
 * (type 1, corner radius in px from setRoundRadius).
 */
public class ImageViewRound extends ImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    /**
     * Any value other than TYPE_ROUND draws the circle.
     */
    private int type = TYPE_CIRCLE;
    /**
     * The default radius is 10 px and is used only by the rounded-rectangle type.
     */
    private int roundRadius = 10;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public ImageViewRound(Context context) {
        super(context);
    }

    public ImageViewRound(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        clipPath.reset();
        if (type == TYPE_ROUND) {
            bounds.set(0, 0, width, height);
            clipPath.addRoundRect(bounds, roundRadius, roundRadius, Path.Direction.CW);
        } else {
            // The circle is centered and fits the shorter side. A 200 by 100 view gets a circle at
            // (100, 50) with radius 50, so the image's left and right ends are cut off.
            clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        }
        // Saving first and restoring to that count removes the clip once the image is drawn, so
        // later drawing on the same canvas is not cut.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
