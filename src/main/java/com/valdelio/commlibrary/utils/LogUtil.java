/*
 * Wraps android.util.Log so that debug, error, info and verbose messages are written only when the
 * debug switch is on. The one-argument forms use a fixed default tag.
 */
package com.valdelio.commlibrary.utils;

import android.util.Log;

import com.valdelio.commlibrary.Constant;

/**
 * 自定义Log打印的工具类
 */
public class LogUtil {
    private static final String TAG = "zt";
    /**
     * Copied from Constant.DEBUG when the class loads; every method checks this field and drops
     * the message when it is false.
     */
    private static boolean isDebug = Constant.DEBUG;

    public static void d(String msg) {
        if(isDebug)
            Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if(isDebug)
            Log.d(tag, msg);
    }

    public static void e(String msg) {
        if(isDebug)
            Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if(isDebug)
            Log.e(tag, msg);
    }

    public static void i(String msg) {
        if(isDebug)
            Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if(isDebug)
            Log.i(tag, msg);
    }

    public static void v(String msg) {
        if(isDebug)
            Log.v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        if(isDebug)
            Log.v(tag, msg);
    }

    /**
     * 以 print 为标签打印
     * @param msg
     */
    public static void printD(String msg) {
        if (isDebug) {
            // Uses the tag print instead of the default, so these lines can be filtered
            // separately.
            Log.d("print", msg);
        }
    }
}
