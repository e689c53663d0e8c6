/*
 * Reports whether any of a set of runtime permissions is not granted, using the application
 * context so no Activity is held.
 */
package com.nordelio.zhentian.myutils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class PermissionChecker {
    private final Context context;
    public PermissionChecker(Context context) {
        this.context = context.getApplicationContext();
    }
    private boolean isPermissionDenied(String permission) {
        // -1 is the value of PackageManager.PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(context, permission) == -1;
    }
    /**
     * Returns at the first denied permission; an empty argument list returns false.
     */
    public boolean anyPermissionDenied(String... permissions) {
        for (String permission : permissions) {
            if (isPermissionDenied(permission)) {
                return true;
            }
        }
        return false;
    }
}
