/*
 * Builds paths under the external storage root: the app folder is only named, while the web cache
 * folder is created on each request.
 */
package com.valdelio.commlibrary.utils;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files on external storage: one app folder, with the web page cache
 * inside it.
 */
public class FileStorage {

    private static final String APP_DIR = "zhentian";
    private static final String WEB_CACHE_DIR = "webcache";

    /** Path of the app folder (it may not exist yet). */
    public static String getAppPath() {
        return new File(Environment.getExternalStorageDirectory(), APP_DIR).getAbsolutePath();
    }

    /** The web page cache folder, created if missing. */
    public static File getWebCacheFile() {
        File dir = new File(getAppPath(), WEB_CACHE_DIR);
        // mkdirs also creates missing parent folders, and does nothing when the folder is already
        // there.
        dir.mkdirs();
        return dir;
    }
}
