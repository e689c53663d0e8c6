/*
 * Records a view's on-screen top and height, then scrolls a RecyclerView once so that the view's
 * bottom lands at a given screen y. The state is static and shared by every caller.
 * recordViewPosition must run first, and each recording allows only one scroll.
 */
package com.nordelio.zhentian.myutils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ScrollHelper {
    private static int screenTop;
    private static int viewHeight;
    private static boolean scrolled = false;

    // 将记录的控件底部滚动到指定的屏幕位置，每次记录后只滚动一次
    public static void scrollRecyclerBy(RecyclerView recyclerView, int bpPY) {
        // Both branches scroll by screenTop + viewHeight - bpPY. With top 800 and height 100, a
        // target of 600 scrolls by 300 and a target of 1000 scrolls by -100.
        if (!scrolled && screenTop + viewHeight > bpPY) {
            recyclerView.smoothScrollBy(0, screenTop + viewHeight - bpPY);
            scrolled = true;
        } else if (!scrolled) {
            recyclerView.smoothScrollBy(0, -(bpPY - (screenTop + viewHeight)));
            scrolled = true;
        }
    }

    // 记录控件在屏幕上的顶部位置和高度
    public static void recordViewPosition(View view) {
        if (view != null) {
            scrolled = false;
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            screenTop = location[1];
            viewHeight = view.getHeight();
        }
    }
}
