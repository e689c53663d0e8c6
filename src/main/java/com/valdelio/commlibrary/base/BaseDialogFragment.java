/*
 * Builds each dialog in onCreateDialog from the subclass's hooks, in the order initView, initData,
 * initListener, then sizes its window in onStart. width and canOutside are stored so they can be
 * set before a dialog exists and applied when it is built or started.
 */
package com.valdelio.commlibrary.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog fragment whose dialog shows the view from {@link #initView()} on a transparent, untitled
 * window. After the view is set, {@link #initData(View)} and {@link #initListener()} run.
 * {@link #setWidth(int)} (call it before super.onCreateDialog) fixes the window width in pixels;
 * {@link #setCanOutside(boolean)} decides whether a touch outside closes the dialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Read in each onStart, so a width set before the dialog starts takes effect; the height
     * always wraps the content.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean canOutside = true;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = initView();
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        if (window != null) {
            // Removes the default dialog frame so only the subclass's view is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initData(dialogView);
        initListener();
        // initView may have called setCanOutside, so it is applied only now.
        dialog.setCanceledOnTouchOutside(canOutside);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window size is settled once the dialog is shown, so the width is set here.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Builds the dialog's view. */
    public abstract View initView();

    /** Fills the view built by {@link #initView()}. */
    public void initData(View dialogView) {
    }

    /**
     * Hook for wiring listeners, run after initData; does nothing by default.
     */
    public void initListener() {
    }

    /** Width of the dialog window in pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    /** Whether a touch outside the dialog closes it (default true). */
    public void setCanOutside(boolean canOutside) {
        // Stored for the next onCreateDialog and, when a dialog already exists, applied to it at
        // once.
        this.canOutside = canOutside;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canOutside);
        }
    }
}
