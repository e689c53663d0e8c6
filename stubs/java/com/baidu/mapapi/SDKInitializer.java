/* Stand-in for the Baidu Map SDK (not served): SDK start-up. The stand-in map needs no native
 * engine, key check or network, so initialize only records that it was called. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static boolean initialized;

    /**
     * The context is ignored here, unlike the SDK, which uses it to start its engine.
     */
    public static void initialize(Context context) {
        initialized = true;
    }

    /** Stand-in read-back: whether initialize has run in this process. */
    public static boolean isInitialized() {
        return initialized;
    }
}
