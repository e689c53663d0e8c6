/*
 * Scales z by y/x in integer arithmetic, multiplying before dividing. With x 750, y 300 and z
 * 1080, the result is 324000 / 750 = 432, and any remainder is truncated. A null context returns
 * 0.
 */
package com.nordelio.zhentian.myutils;

import android.content.Context;

import com.valdelio.commlibrary.utils.WindowUtil;

public class SizeUtil {

    // 按 y/x 的比例缩放 z，z 为 -1 时取屏幕尺寸
    public static int calculateSize(int x, int y, int z, Context mContext) {
        if (mContext == null) {
            return 0;
        } else {
            if (z == -1) {
                z = WindowUtil.getScreenSize(1, mContext);
            }
            return y * z / x;
        }
    }
}
