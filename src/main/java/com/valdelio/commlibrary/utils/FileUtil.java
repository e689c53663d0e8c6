/*
 * Recursive file-tree helpers: deletion walks depth-first so each folder is emptied before it is
 * removed, and size sums the lengths of the plain files.
 */
package com.valdelio.commlibrary.utils;

import java.io.File;

/**
 * File and folder helpers.
 */
public class FileUtil {

    /** Deletes the file or the folder with everything in it; true if it is gone afterwards. */
    public static boolean deleteDir(String path) {
        File file = new File(path);
        delete(file);
        return !file.exists();
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file, which ends the recursion; children go first
        // because a non-empty folder cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Size in bytes of the file, or of everything in the folder. */
    public static long getSize(File file) {
        File[] children = file.listFiles();
        // Also null for a missing path, whose length is 0.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }
}
