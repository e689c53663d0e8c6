/* Stand-in for FlycoTabLayout (not served): puts an unread count into a MsgView. */
package com.flyco.tablayout.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.widget.MsgView;

/**
 * Sizes the badge by count: a 5 dp dot at zero or below, an 18 dp square for 1 to 9, and wider
 * with padding beyond that.
 */
public class UnreadMsgUtils {

    /** Shows num on the badge ("99+" above 99); num 0 or less shows a plain dot. */
    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        msgView.setVisibility(View.VISIBLE);
        if (num <= 0) {
            msgView.setText("");
            msgView.setPadding(0, 0, 0, 0);
            if (lp != null) {
                lp.width = (int) (5 * dm.density);
                lp.height = (int) (5 * dm.density);
                msgView.setLayoutParams(lp);
            }
            return;
        }
        msgView.setText(num > 99 ? "99+" : String.valueOf(num));
        int pad = num > 9 ? (int) (6 * dm.density) : 0;
        msgView.setPadding(pad, 0, pad, 0);
        if (lp != null) {
            lp.height = (int) (18 * dm.density);
            lp.width = num > 9 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (18 * dm.density);
            msgView.setLayoutParams(lp);
        }
    }
}
