/*
 * Adds a flag that gates vertical scrolling on top of GridLayoutManager's own answer, so the grid
 * scrolls only when both allow it.
 */
package com.nordelio.zhentian.myview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager whose vertical scrolling can be switched off, for a grid nested in a list row.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // With the flag off, the RecyclerView reports that it cannot scroll vertically, so
        // vertical drags go to the enclosing list. The flag is read on each call, so no re-layout
        // is needed after a change.
        return scrollEnabled && super.canScrollVertically();
    }
}
