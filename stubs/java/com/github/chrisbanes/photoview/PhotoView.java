/* Stand-in for PhotoView 2.x (not served): an ImageView showing a photo (the stand-in has no pinch
 * zoom). A tap (a touch released inside the view, or performClick, which counts as a tap in the
 * centre) is reported to the OnPhotoTapListener. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private OnPhotoTapListener photoTapListener;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any release inside the view counts here, even after a drag or a long press; the library
        // reports only a confirmed single tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && photoTapListener != null) {
            // These are fractions of the whole view; the library measures the tap against the
            // bounds of the displayed image.
            float x = getWidth() > 0 ? event.getX() / getWidth() : 0.5f;
            float y = getHeight() > 0 ? event.getY() / getHeight() : 0.5f;
            if (x >= 0 && x <= 1 && y >= 0 && y <= 1) {
                photoTapListener.onPhotoTap(this, x, y);
                return true;
            }
        }
        return super.onTouchEvent(event) || photoTapListener != null;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (photoTapListener != null) {
            photoTapListener.onPhotoTap(this, 0.5f, 0.5f);
            return true;
        }
        return handled;
    }
}
