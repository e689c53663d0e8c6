/*
 * Requests Android runtime permissions and reports the outcome through callbacks. of() expands
 * each name through PermissionConstants, keeps only permissions the manifest declares, and stores
 * the new object in the static instance. request() splits the permissions into already granted and
 * still to request. On API 23 and above, any remaining ones launch PermissionActivity, which reads
 * instance, asks the system, and then calls handleResult to classify the permissions and invoke
 * the callbacks. A later of() call replaces instance, which PermissionActivity reads.
 */
package com.nordelio.zhentian.myutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;

import com.nordelio.zhentian.app.MyApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils{
    /**
     * Computed once when the class loads, which requires MyApp.instance to be set before first
     * use.
     */
    private static final List<String> MANIFEST_PERMISSIONS = getManifestPermissions();
    /**
     * LinkedHashSet drops duplicates while keeping the requested order.
     */
    private         Set<String> permissionSet;
    private         RationaleHandler rationaleHandler;
    /**
     * PermissionActivity reaches the pending request only through this field.
     */
    private static  PermissionUtils instance;
    private         RationaleListener rationaleListener;
    private         List<String> permissionsToRequest;
    private         PermissionCallback permissionCallback;
    private         ResultListener resultListener;
    private         List<String> grantedList;
    private         List<String> rationaleList;
    private         List<String> deniedList;

    private PermissionUtils(final String... permissions) {
        permissionSet = new LinkedHashSet<>();
        for (String permission : permissions) {
            // A group name may expand to several permissions. Names missing from the manifest are
            // dropped silently and never reach any result list.
            for (String aPermission : PermissionConstants.getPermissions(permission)) {
                if (MANIFEST_PERMISSIONS.contains(aPermission)) {
                    permissionSet.add(aPermission);
                }
            }
        }
        instance = this;
    }

    public static List<String> getManifestPermissions() {
        return getPermissions(MyApp.instance.getPackageName());
    }

    /**
     * Return the permissions of app.
     *
     * @param packageName The name of the package.
     * @return the permissions of app
     */
    public static List<String> getPermissions(final String packageName) {
        PackageManager pm = MyApp.instance.getPackageManager();
        try {
            return Arrays.asList(pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                    .requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty list means no permission passes the manifest filter in the constructor.
        return Collections.emptyList();
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean handleRationale(final Activity activity) {
        boolean handled = false;
        if (rationaleHandler != null) {
            for (String permission : permissionsToRequest) {
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    classifyPermissions(activity);
                    rationaleHandler.handle(new RationaleHandler.Request() {

                    });
                    handled = true;
                    break;
                }
            }
            rationaleHandler = null;
        }
        return handled;
    }

    /**
     * Appends to the grantedList seeded by request(). Every permission that is not granted goes to
     * rationaleList, and also to deniedList when the system will no longer show a rationale, for
     * example after the user chose not to be asked again.
     */
    private void classifyPermissions(final Activity activity) {
        for (String permission : permissionsToRequest) {
            if (isPermissionGranted(permission)) {
                grantedList.add(permission);
            } else {
                rationaleList.add(permission);
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    deniedList.add(permission);
                }
            }
        }
    }


    public static boolean isGranted(final String... permissions) {
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isPermissionGranted(final String permission) {
        // Below API 23 permissions are granted at install time, so this always returns true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(MyApp.instance, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static PermissionUtils of(final String... permissions) {
        return new PermissionUtils(permissions);
    }

    /**
     * NEW_TASK is needed because the settings screen is started from the application context.
     */
    public static void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + MyApp.instance.getPackageName()));
        MyApp.instance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void handleResult(final Activity activity) {
        classifyPermissions(activity);
        invokeCallbacks();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startPermissionActivity() {
        // Fresh lists for this round; grantedList and permissionsToRequest were already reset in
        // request().
        rationaleList = new ArrayList<>();
        deniedList = new ArrayList<>();
        PermissionActivity.start(MyApp.instance);
    }

    private void invokeCallbacks() {
        if (permissionCallback != null) {
            // Example: with 3 permissions, 1 already granted and 2 requested, granting both makes
            // grantedList size 3 equal the set size, so onGranted fires. Denying one fills
            // rationaleList, so onDenied fires. With nothing to request, the size check
            // short-circuits before the null rationaleList is read.
            if (permissionsToRequest.size() == 0
                    || permissionSet.size() == grantedList.size()) {
                permissionCallback.onGranted();
            } else {
                if (!rationaleList.isEmpty()) {
                    permissionCallback.onDenied();
                }
            }
            // Clearing each callback after use delivers a result at most once per setup.
            permissionCallback = null;
        }
        if (resultListener != null) {
            if (permissionsToRequest.size() == 0
                    || permissionSet.size() == grantedList.size()) {
                resultListener.onAllGranted(grantedList);
            } else {
                if (!rationaleList.isEmpty()) {
                    resultListener.onResult(deniedList, rationaleList);
                }
            }
            resultListener = null;
        }
        rationaleHandler = null;
        rationaleListener = null;

    }

    public PermissionUtils setResultListener(final ResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public PermissionUtils setPermissionCallback(final PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
        return this;
    }


    /**
     * Call this after the setters. Below API 23, or when everything is already granted, the
     * callbacks run before request() returns. Otherwise they run later, from PermissionActivity.
     */
    public void request() {
        grantedList = new ArrayList<>();
        permissionsToRequest = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            grantedList.addAll(permissionSet);
        } else {
            for (String permission : permissionSet) {
                if (isPermissionGranted(permission)) {
                    grantedList.add(permission);
                } else {
                    permissionsToRequest.add(permission);
                }
            }
            if (!permissionsToRequest.isEmpty()) {
                startPermissionActivity();
                return;
            }
        }
        invokeCallbacks();
    }


    public interface RationaleHandler {
        void handle(Request request);


        interface Request {

        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public interface RationaleListener {
        void onRationale(Activity activity);
    }

    public interface ResultListener {
        void onAllGranted(List<String> grantedList);

        void onResult(List<String> deniedList, List<String> rationaleList);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static class PermissionActivity extends Activity {

        public static void start(final Context context) {
            Intent intent = new Intent(context, PermissionActivity.class);
            // NEW_TASK allows the start from the application context that startPermissionActivity
            // passes in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            if (instance.rationaleListener != null) {
                instance.rationaleListener.onRationale(this);
            }
            super.onCreate(savedInstanceState);

            // A handled rationale ends the activity without a system request. An empty pending
            // list also finishes it at once.
            if (instance.handleRationale(this)) {
                finish();
            } else if (instance.permissionsToRequest != null) {
                int size = instance.permissionsToRequest.size();
                if (size <= 0) {
                    finish();
                    return;
                }
                String[] array = instance.permissionsToRequest.toArray(new String[size]);
                // The system result arrays are ignored. handleResult instead re-checks each
                // permission through checkSelfPermission.
                requestPermissions(array, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode,
                                               @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // Callbacks are delivered before the host activity finishes.
            instance.handleResult(this);
            finish();
        }
    }
}
