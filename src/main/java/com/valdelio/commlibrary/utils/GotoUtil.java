/*
 * Starts a screen by its class through an explicit Intent from the given activity, carrying no
 * extras.
 */
package com.valdelio.commlibrary.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Opening screens.
 */
public class GotoUtil {

    public static void goToActivity(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }
}
