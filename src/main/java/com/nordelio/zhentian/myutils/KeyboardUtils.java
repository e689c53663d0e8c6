/*
 * Detects the soft keyboard showing and hiding by watching global layouts of the activity's
 * content view. When the visible window height differs from the last one seen, it compares the
 * height gap against a quarter of the root view height and reports KEYBOARD_SHOWN or
 * KEYBOARD_HIDDEN. lastHeight is static, so every registered activity shares it.
 */
package com.nordelio.zhentian.myutils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘工具类
 */
public final class KeyboardUtils {

    public static int KEYBOARD_SHOWN = 1;
    public static int KEYBOARD_HIDDEN = 0;
    /**
     * Starts at 0, so the first layout with a nonzero visible height always reports a state.
     */
    private static int lastHeight;

    /**
     * 获取状态栏高度
     */
    private static int getStatusBarHeight(Activity activity) {
        //获取status_bar_height资源的ID
        if (activity == null) return 0;

        // Looks up the framework status_bar_height dimension by name; the method returns 0 if that
        // resource is absent.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static void setOnKeyboardListener(final Activity activity, final OnKeyboardChangeListener listener) {
        if (activity == null) return;
        final View contentView = activity.findViewById(android.R.id.content);
        // The listener is never removed, and each call adds another listener.
        contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = getVisibleHeight(activity, contentView);
                        if (height != lastHeight) {
                            int rootHeight = contentView.getRootView().getHeight();
                            //高度差大于rootheight的1/4，视为键盘弹出
                            if ((rootHeight - height) > rootHeight / 4) {
                                if (listener != null) listener.onKeyboardChange(KEYBOARD_SHOWN);
                            } else {
                                if (listener != null) listener.onKeyboardChange(KEYBOARD_HIDDEN);
                            }
                            // The next layout pass sees an unchanged height and does not report
                            // again.
                            contentView.requestLayout();
                            lastHeight = height;
                        }
                    }
                });
    }

    /**
     * 根据contentView获取可见区域高度
     */
    private static int getVisibleHeight(Activity activity, View contentView) {
        if (activity == null || contentView == null) return 0;

        Rect bounds = new Rect();
        contentView.getWindowVisibleDisplayFrame(bounds);
        // A frame starting at 0 takes the status bar height as its top, so that height is left out
        // of the visible height.
        if (bounds.top == 0) {
            bounds.top = getStatusBarHeight(activity);
        }
        return bounds.bottom - bounds.top;
    }

    /**
     * 软键盘弹出监听接口
     */
    public interface OnKeyboardChangeListener {
        void onKeyboardChange(int keyboardState);
    }
}
