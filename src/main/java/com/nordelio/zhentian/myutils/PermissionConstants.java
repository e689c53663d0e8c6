/*
 * Maps three group-name constants to fixed permission arrays through a switch on the string. Any
 * other string comes back wrapped in a one-element array, so callers always get an array they can
 * request.
 */
package com.nordelio.zhentian.myutils;

import android.Manifest;

/**
 * Expands a permission group name (android.permission-group.*) into the permissions it stands
 * for. Any other name is taken as a single permission.
 */
public final class PermissionConstants {
    public static final String CAMERA = "android.permission-group.CAMERA";
    public static final String MICROPHONE = "android.permission-group.MICROPHONE";
    public static final String STORAGE = "android.permission-group.STORAGE";

    private static final String[] GROUP_CAMERA = {Manifest.permission.CAMERA};
    private static final String[] GROUP_MICROPHONE = {Manifest.permission.RECORD_AUDIO};
    private static final String[] GROUP_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionConstants() {
    }

    public static String[] getPermissions(String permission) {
        // A switch on a null string throws NullPointerException, so the argument must not be null.
        switch (permission) {
            case CAMERA:
                // The group arrays are shared static instances, so callers must not change them.
                // Only the default case builds a new array.
                return GROUP_CAMERA;
            case MICROPHONE:
                return GROUP_MICROPHONE;
            case STORAGE:
                return GROUP_STORAGE;
            default:
                return new String[]{permission};
        }
    }
}
