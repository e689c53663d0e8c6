/*
 * Refuses a touch gesture that starts outside every child item, so the view beneath handles the
 * tap. Gestures that start on an image get the normal RecyclerView handling.
 */
package com.nordelio.zhentian.myview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView for the image grid of a circle (post) row. A touch on the empty space between or
 * beside the images is not taken by the grid, so it reaches the row underneath.
 */
public class CircleRecyclerView extends RecyclerView {

    public CircleRecyclerView(Context context) {
        super(context);
    }

    public CircleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false on ACTION_DOWN tells the parent this view takes no part in the gesture,
        // so it receives none of the MOVE or UP events that follow. Only the down event is tested.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && findChildViewUnder(e.getX(), e.getY()) == null) {
            return false;
        }
        return super.onTouchEvent(e);
    }
}
