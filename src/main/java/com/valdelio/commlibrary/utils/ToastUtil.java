/*
 * Shows a short toast from any context by switching to the application context first.
 */
package com.valdelio.commlibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        // The application context, so the toast does not hold on to a closing activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
