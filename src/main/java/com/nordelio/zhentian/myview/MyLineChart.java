/*
 * Wraps the chart's touch dispatch so that every ancestor is asked not to intercept for the length
 * of each gesture. LineChart then handles the event as usual.
 */
package com.nordelio.zhentian.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 价格折线图
 * A LineChart for pages that scroll vertically: while a finger is on the chart the parent may not
 * take the gesture over, so taps and horizontal moves reach the chart; lifting the finger gives
 * scrolling back to the parent.
 */
public class MyLineChart extends LineChart {

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A chart that is not yet attached has no parent and only dispatches.
        ViewParent parent = getParent();
        if (parent != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // The request is renewed on DOWN and on every MOVE, because a ViewGroup clears
                    // this flag when a new gesture starts. The request travels up through all
                    // ancestors.
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifting or cancelling releases the ancestors, so the next gesture that
                    // starts elsewhere scrolls the page normally.
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
