package com.nordelio.zhentian.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid dividers of a given size (px) and color between RecyclerView items.
 * HORIZONTAL puts them on the right of each item, VERTICAL below each item, BOTH on both sides
 * (for grids).
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int BOTH = 2;

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration2(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int right = orientation == VERTICAL ? 0 : size;
        int bottom = orientation == HORIZONTAL ? 0 : size;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (orientation != VERTICAL) {
                c.drawRect(right, top, right + size, bottom + (orientation == BOTH ? size : 0), paint);
            }
            if (orientation != HORIZONTAL) {
                c.drawRect(left, bottom, right, bottom + size, paint);
            }
        }
    }
}
