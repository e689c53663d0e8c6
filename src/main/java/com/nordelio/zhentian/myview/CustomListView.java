/*
 * Measures the list at full content height by overriding the height spec passed to ListView, so
 * the list never needs to scroll within its own bounds.
 */
package com.nordelio.zhentian.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that does not scroll by itself: it measures tall enough for all its rows, so it can sit
 * inside a ScrollView and the page scrolls as a whole.
 */
public class CustomListView extends ListView {

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height makes the list lay out every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The incoming height spec is dropped and only the parent's width spec is kept, so a fixed
        // height in the layout does not change the measured height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
