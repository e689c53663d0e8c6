/*
 * Tests doubles for being near zero: a value counts as zero when its absolute value is below 0.01,
 * so 0.005 and -0.009 count while 0.01 does not.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.util;

import java.text.DecimalFormat;

public class NumberUtils {

    private static DecimalFormat decimalFormat;// 小数位格式化
    static {
        decimalFormat = new DecimalFormat("######0.00");
    }

    public static boolean isZero(double num) {
        return Math.abs(num - 0) < 0.01;
    }

    public static boolean isBothZero(double num, double num2) {
        return isZero(num) && isZero(num2);
    }
}
