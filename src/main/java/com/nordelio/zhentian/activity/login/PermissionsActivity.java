/*
 * Runs a small permission flow with no layout. onCreate checks the requested permissions through
 * PermissionChecker and either finishes at once or asks the system. onRequestPermissionsResult
 * finishes on a full grant or opens the explanatory dialog, and the dialog either quits or sends
 * the user to the app's settings page. The inSettings flag links the settings trip to onResume,
 * which is the only place the check runs again. Every exit goes through finishWith, so the caller
 * always receives one of the two result codes.
 */
package com.nordelio.zhentian.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myutils.PermissionChecker;

/**
 * Asks the user for the given runtime permissions and returns the outcome to the caller as the
 * result code: PERMISSIONS_GRANTED when all are granted, PERMISSIONS_DENIED when the user gives
 * up (LoginActivity closes on that). When some are refused, a dialog offers the app's settings
 * page; coming back from there checks again.
 */
public class PermissionsActivity extends Activity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    private static final String EXTRA_PERMISSIONS = "permissions";
    /**
     * This code identifies only this activity's own permission request; it is unrelated to the
     * caller's requestCode.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    public static void startForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    private String[] permissions;
    private PermissionChecker checker;
    /** True while the settings page is open, so that onResume checks again. */
    private boolean inSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra becomes an empty array, so the checker and the request call never see
        // null.
        if (permissions == null) {
            permissions = new String[0];
        }
        checker = new PermissionChecker(this);
        if (checker.anyPermissionDenied(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            finishWith(PERMISSIONS_GRANTED);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate and after the system permission dialog closes;
        // the flag stops those passes from checking or finishing early.
        if (inSettings) {
            inSettings = false;
            if (checker.anyPermissionDenied(permissions)) {
                showMissingPermissionDialog();
            } else {
                finishWith(PERMISSIONS_GRANTED);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // An empty result means the request was interrupted, for example the system dialog was
        // cancelled, and it counts as a refusal.
        if (grantResults.length == 0) {
            showMissingPermissionDialog();
            return;
        }
        // One refusal among several permissions is enough to show the dialog; all of them must be
        // granted to finish.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showMissingPermissionDialog();
                return;
            }
        }
        finishWith(PERMISSIONS_GRANTED);
    }

    private void showMissingPermissionDialog() {
        // The dialog is not cancelable, so back or a tap outside cannot dismiss it; the user must
        // either quit or go to settings.
        new AlertDialog.Builder(this)
                .setTitle(R.string.own2_permission_title)
                .setMessage(R.string.own2_permission_message)
                .setCancelable(false)
                .setNegativeButton(R.string.own2_permission_quit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishWith(PERMISSIONS_DENIED);
                    }
                })
                .setPositiveButton(R.string.own2_permission_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        inSettings = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .show();
    }

    private void finishWith(int resultCode) {
        setResult(resultCode);
        finish();
    }
}
