/*
 * Singleton that shows short toasts but drops a repeat of the same text within 2.5 seconds of the
 * last one shown.
 */
package com.nordelio.zhentian.myutils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static final ToastUtils instance = new ToastUtils();

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return instance;
    }

    String lastMessage = "";
    private long lastShownTime;


    public void show(Context context, String message) {
        Toast toast = Toast.makeText(context, message,
                Toast.LENGTH_SHORT);

        /**
         * 当前时间
         */
        long time = System.currentTimeMillis();
        // If "a" is shown at 0 ms, another "a" at 2000 ms is dropped, while "b" at 2000 ms shows.
        // lastShownTime moves only when a toast is actually shown.
        if ((time - lastShownTime) <= 2500 && lastMessage.equals(message)) {
            return;
        }

        lastShownTime = System.currentTimeMillis();
        lastMessage = message;
        toast.show();
    }

}
