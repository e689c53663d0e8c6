/*
 * Measures and clears an app's internal and external cache directories, and formats byte counts
 * for display. clearAppCache and getCacheSize walk the same two directories through the recursive
 * helpers clearCacheFolder and getDirSize. getInstance keeps one shared instance built from the
 * first Context passed in.
 */
package com.valdelio.commlibrary.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class LocaUtil {
    private Context context;

    public LocaUtil(Context context) {
        this.context = context;
    }

    // 清除app缓存
    public void clearAppCache() {
        // 清除data/data/包下面的cache文件夹里的东西
        long timeout = System.currentTimeMillis();
        File file = context.getCacheDir();

        // Only entries modified before the time taken above are deleted, so files written after
        // the call starts survive. The cache root itself is kept and only its contents are
        // removed.
        clearCacheFolder(file, timeout);
        // Api大于等于8的时候，清除外部存储上该应用的cache文件夹里的东西
        if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO))
            clearCacheFolder(getExternalCacheDir(context), System.currentTimeMillis());

    }

    // 获取app缓存大小
    public long getCacheSize() {
        // The external cache size is added only on API 8 and up, and getDirSize returns 0 when
        // that directory is null.
        long size = getDirSize(context.getCacheDir());
        if(isMethodsCompat(android.os.Build.VERSION_CODES.FROYO))
            size+=getDirSize(getExternalCacheDir(context));
        return size;
    }

    /**
     * 递归删除 文件/文件夹
     *
     * @param dir
     * @return
     */
    private int clearCacheFolder(File dir, long timeout) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // Subdirectories are emptied first so that their own delete can succeed, and the
                // returned count includes deleted directories as well as files. A null listing
                // throws inside the try and is caught, ending that level with the count so far.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, timeout);
                    }
                    if (child.lastModified() < timeout) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    /**
     * 获取文件大小
     *
     * @param dir
     * @return 遍历每个子文件，是文件就加上它的大小；是文件夹则 size=文件夹大小+下一层文件大小；没有内容直接返回0
     */
    public static long getDirSize(String dirPath) {
        return getDirSize(new File(dirPath));
    }

    public static long getDirSize(File dir) {
        long size = 0;
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            int len = children.length;
            if (len == 0) {
                return 0;
            }
            for (File child : children) {
                if (child.isFile()) {
                    size += child.length();
                } else if (child.isDirectory()) {
                    // A directory adds its own length() entry on top of the size of everything
                    // under it.
                    size = size + child.length() + getDirSize(child);
                }
            }
        }
        return size;
    }

    public static String formatFileSize(long fileSize) {
        String fileSizeString = "";
        if (fileSize >= 1024 * 1024 * 1024) {
            float temp = fileSize / (1024f * 1024 * 1024f);
            int location = String.valueOf(temp).indexOf(".");
            // Appending "000" pads short fractions so substring can keep two digits after the
            // point, truncating rather than rounding. For example, 1536 bytes gives 1.5, then
            // "1.5000", then "1.50KB".
            fileSizeString = (temp + "000").substring(0, location + 3)+"GB";
        } else if (fileSize >= 1024 * 1024) {
            float temp = fileSize / (1024f*1024f);
            int location = String.valueOf(temp).indexOf(".");
            fileSizeString = (temp + "000").substring(0, location + 3)+"MB";
        } else if (fileSize >= 1024) {
            float temp = fileSize / 1024f;
            int location = String.valueOf(temp).indexOf(".");
            fileSizeString = (temp + "000").substring(0, location + 3)+"KB";
        } else if (fileSize < 1024) {
            fileSizeString = Long.toString(fileSize) + "B";
        }
        return fileSizeString;
    }

    // 监测api版本
    public static boolean isMethodsCompat(int VersionCode) {
        int currentVersion = Build.VERSION.SDK_INT;
        return currentVersion >= VersionCode;
    }

    // 获取外部缓存路径
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    public static volatile LocaUtil mHelper;

    /**
     * 获取单例
     *
     * @return
     */
    public static LocaUtil getInstance(Context ctx) {
        // Double-checked locking on the volatile field builds one instance. The Context from the
        // first call is kept and later contexts are ignored.
        if (mHelper == null) {
            synchronized (LocaUtil.class) {
                if (mHelper == null) {
                    mHelper = new LocaUtil(ctx);
                }
            }
        }
        return mHelper;
    }

}
