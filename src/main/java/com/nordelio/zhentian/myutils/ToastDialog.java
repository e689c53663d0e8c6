/*
 * Frameless dialog that shows one line of text from the dialog_toast layout, with chainable
 * setters for the message and for whether it can be dismissed. The view is inflated in the
 * constructor, so setMessage works before show.
 */
package com.nordelio.zhentian.myutils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.nordelio.zhentian.R;

public class ToastDialog extends Dialog {
    private TextView messageView;

    /**
     * Matches the setCanceledOnTouchOutside(true) default set in initView; setDismissible keeps
     * the two in step.
     */
    private boolean touchCancelable = true;

    /**
     * 无标题无渲染的对话框
     *
     * @param context
     */
    public ToastDialog(Context context) {
        // 替换全透明且无渲染的对话框
        this(context, R.style.NoFrameNoDim_Dialog);
    }

    private ToastDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_toast);
        messageView = (TextView) findViewById(R.id.dialogToast_tvLoadInfo);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置文本
     *
     * @param message
     * @return
     */
    public ToastDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    /**
     * 设置可隐藏,默认为true
     *
     * @param cancelable true则点击边框或按返回键时隐藏对话框
     * @return
     */
    public ToastDialog setDismissible(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        this.touchCancelable = cancelable;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When not dismissible, every key press, back included, is consumed here, so keys cannot
        // close the dialog; otherwise the default handling applies.
        if (!touchCancelable) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
