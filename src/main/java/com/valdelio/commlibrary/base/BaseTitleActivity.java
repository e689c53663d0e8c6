/*
 * Builds a screen from three layers: a title bar on top, the subclass's own content inside a
 * container, and shared loading and empty views laid over that content. setContentView assembles
 * these layers and wraps each bar or overlay in a small helper object that subclasses reach
 * through getters. The helpers are null until that call has run. The class also handles a runtime
 * permission request. It keeps the listener and request code of the single pending request, so the
 * system's answer can be routed back to the listener.
 */
package com.valdelio.commlibrary.base;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.nordelio.zhentian.R;

import butterknife.ButterKnife;

/**
 * Activity with a title bar. {@link #setContentView(int)} puts the screen's layout under the title
 * bar (layout commlib_title_activity), lays the loading and empty views over it, binds the
 * ButterKnife fields and then calls {@link #initView()}, {@link #initData()} and
 * {@link #initListener()} in that order. Subclasses override the ones they need.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * Created in setContentView from views inside the title layout; subclasses drive them only
     * through the getters.
     */
    private HeadView baseHeadView;
    private LoadingView baseLoadingView;
    private EmptyView baseEmptyView;
    /**
     * The subclass's inflated layout; show and hide content act on it, so they need setContentView
     * to have run first.
     */
    private View contentView;

    /**
     * Non-null only while a request is waiting for the system's answer or for the rationale
     * dialog; one request at a time, a new one overwrites it.
     */
    private PermissionsResultListener permissionsResultListener;
    /**
     * Compared with the incoming result code so that answers to other requests of this activity
     * are ignored.
     */
    private int permissionsRequestCode;

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent because it becomes the window's whole content below.
        View root = getLayoutInflater().inflate(R.layout.commlib_title_activity, null);
        ViewGroup container = (ViewGroup) root.findViewById(R.id.commlib_content);
        // Inflated against the container with attachToRoot false, so the layout's own layout
        // params are resolved for the container; it is added by hand next.
        contentView = getLayoutInflater().inflate(layoutResID, container, false);
        // Index 0 keeps the content below the empty and loading views.
        container.addView(contentView, 0);
        // The assembled tree replaces the subclass layout as the window content; the views found
        // below exist only in this tree.
        super.setContentView(root);

        baseHeadView = new HeadView(root.findViewById(R.id.commlib_title_bar));
        baseLoadingView = new LoadingView(root.findViewById(R.id.commlib_loading));
        baseEmptyView = new EmptyView(root.findViewById(R.id.commlib_empty));

        // Bound only after the tree is set, so ButterKnife finds the subclass's views; the init
        // hooks then run on bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /** Sets up the views; runs first, right after the layout is bound. */
    public void initView() {
    }

    /** Loads the screen's data; runs after {@link #initView()}. */
    public void initData() {
    }

    /** Attaches listeners; runs last. */
    public void initListener() {
    }

    /** The title bar; null before setContentView. */
    public HeadView getBaseHeadView() {
        return baseHeadView;
    }

    public LoadingView getBaseLoadingView() {
        return baseLoadingView;
    }

    public EmptyView getBaseEmptyView() {
        return baseEmptyView;
    }

    public void showContentView() {
        contentView.setVisibility(View.VISIBLE);
    }

    public void hideContentView() {
        contentView.setVisibility(View.GONE);
    }

    /**
     * Asks for the permissions the app does not hold yet. If all are held, the listener hears
     * onPermissionGranted at once. If the system advises it, the rationale is shown first and the
     * request is made on OK (cancel counts as denied). The answer arrives in
     * onRequestPermissionsResult: granted only if every permission was granted.
     */
    public void performRequestPermissions(String rationale, final String[] permissions, final int requestCode,
                                          final PermissionsResultListener listener) {
        boolean allGranted = true;
        boolean showRationale = false;
        // Only permissions not yet held decide the rationale; one that advises it is enough to
        // show the dialog for the whole request.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        if (allGranted) {
            listener.onPermissionGranted();
            return;
        }
        // Saved only when a system request or dialog follows, so an all-granted call leaves no
        // pending state.
        permissionsResultListener = listener;
        permissionsRequestCode = requestCode;
        if (showRationale) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.commlib_permission_title)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // On OK the same permissions and code go to the system; the saved
                            // listener answers in onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(BaseTitleActivity.this, permissions, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cleared before notifying so no later result reaches this listener a
                            // second time.
                            permissionsResultListener = null;
                            listener.onPermissionDenied();
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Nothing is pending, or the code differs: e.g. pending 7, result 8 is left alone.
        if (permissionsResultListener == null || requestCode != permissionsRequestCode) {
            return;
        }
        // The field is cleared before the callback, so the listener may start a new request from
        // inside it without having its listener wiped.
        PermissionsResultListener listener = permissionsResultListener;
        permissionsResultListener = null;
        // An empty result means the request was interrupted; that counts as denied.
        boolean granted = grantResults.length > 0;
        // Example: results {GRANTED, DENIED} give true, then true, then false, so
        // onPermissionDenied is called.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    public interface PermissionsResultListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
