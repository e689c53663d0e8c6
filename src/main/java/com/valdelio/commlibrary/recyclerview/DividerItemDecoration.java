/*
 * Reserves space after each item and paints it as a solid line. getItemOffsets makes the room, to
 * the right, below or both, and onDraw then fills that room for every laid-out child. Both methods
 * read the same orientation and size.
 */
package com.valdelio.commlibrary.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nordelio.zhentian.R;

/**
 * Solid divider lines between RecyclerView items. The orientation is that of the line:
 * {@link #HORIZONTAL} draws a line below each item (for vertical lists), {@link #VERTICAL} a line
 * to the right of each item (for horizontal lists), {@link #BOTH} both (for grids).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int BOTH = 2;

    /**
     * One of HORIZONTAL, VERTICAL or BOTH; any other value behaves like BOTH in both methods.
     */
    private final int orientation;
    /**
     * Thickness in pixels of both the reserved gap and the drawn line.
     */
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** A 1 px line in the divide_line colour. */
    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, 1, ContextCompat.getColor(context, R.color.divide_line));
    }

    /** A line of sizePx pixels in the given colour. */
    public DividerItemDecoration(Context context, int orientation, int sizePx, int color) {
        this.orientation = orientation;
        this.size = sizePx;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example, size 2: HORIZONTAL gives right 0, bottom 2; VERTICAL gives right 2, bottom 0;
        // BOTH gives 2 and 2.
        int right = orientation == HORIZONTAL ? 0 : size;
        int bottom = orientation == VERTICAL ? 0 : size;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently laid out are drawn, so lines appear as items scroll in.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins are added so the lines sit outside the item's margins, in the gap reserved
            // above.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (orientation != HORIZONTAL) {
                // The vertical line fills the right gap for the item's height.
                c.drawRect(right, top, right + size, bottom, paint);
            }
            if (orientation != VERTICAL) {
                // For BOTH the bottom line runs size further to cover the corner. Example: child
                // from x 0 to 100, size 2: the right line spans x 100 to 102 and the bottom line x
                // 0 to 102, leaving no gap.
                c.drawRect(left, bottom, right + (orientation == BOTH ? size : 0), bottom + size, paint);
            }
        }
    }
}
