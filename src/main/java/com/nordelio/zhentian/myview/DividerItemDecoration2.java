/*
 * Passes its context, orientation, divider size and color unchanged to the library's
 * DividerItemDecoration and adds no behaviour of its own.
 */
package com.nordelio.zhentian.myview;

import android.content.Context;

import com.valdelio.commlibrary.recyclerview.DividerItemDecoration;

/**
 * Solid dividers of a given size (px) and color between RecyclerView items, with the orientations
 * of {@link DividerItemDecoration}: 2 ({@link #BOTH}) puts them on the right of and below each item
 * (for grids).
 */
public class DividerItemDecoration2 extends DividerItemDecoration {

    public DividerItemDecoration2(Context context, int orientation, int size, int color) {
        super(context, orientation, size, color);
    }
}
