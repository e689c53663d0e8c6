/*
 * Subclasses Dialog with a fixed theme and adds two window adjustments that need the window to
 * exist. initWindow resets the decor padding and sets bottom gravity, the slide animation and a
 * full-width, wrap-height layout. adjustForInput reuses initWindow and adds soft-input flags. Both
 * change only this dialog's own window.
 */
package com.nordelio.zhentian.myutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.nordelio.zhentian.R;

/**
 * Dialog without title or frame around the caller's content view (setContentView); the content's
 * own background shows. By default it is centred and wraps its content; after show(), initWindow
 * moves it to the bottom at full width (pickers, menus) and adjustForInput does the same for a
 * comment box and brings up the keyboard.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.dialog_Translucent_full);
    }

    /**
     * Full screen width, anchored to the bottom, sliding in from below. Call after show().
     */
    public void initWindow() {
        Window window = getWindow();
        // getWindow() can return null, and then the dialog is left as it is.
        if (window == null) {
            return;
        }
        // Clears the decor padding so that the content can reach the screen edges at MATCH_PARENT
        // width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        // The attributes are read, changed and written back, so the new size takes effect.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * As {@link #initWindow()}, with the soft keyboard shown and the dialog kept above it. Call
     * after show().
     */
    public void adjustForInput() {
        initWindow();
        Window window = getWindow();
        if (window != null) {
            // STATE_VISIBLE requests the keyboard when the window gains focus. ADJUST_RESIZE
            // shrinks the window so the bottom-anchored box stays above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
