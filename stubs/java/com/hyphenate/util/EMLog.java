/* Stand-in for the Hyphenate chat SDK (not served): SDK log helper, writes to android.util.Log. */
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static boolean debugMode = false;

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
