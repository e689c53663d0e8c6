/*
 * Builds four kinds of dialog: a flyco NormalDialog with two coloured buttons, a non-cancelable
 * CustomDialog sized to a given view's measured size, a photo-source picker that forwards its two
 * options to an OnPhotoPickListener, and an inflated comment dialog whose one or two buttons call
 * the given OnBtnClickL handlers. The first three show the dialog before returning it.
 * showCommentDialog only creates it, so the caller must call show(). None of the click handlers
 * set here dismisses a dialog.
 */
package com.nordelio.zhentian.myutils;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.valdelio.commlibrary.utils.WindowUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;

public class DialogUtils {

    /**
     * flycoDialog
     */
    public static NormalDialog showFlycoDialog(Context context,String titleStr, String contentStr, String cancel, String ok, OnBtnClickL... itemAbs) {
        // The title row is hidden when titleStr is null or empty. Button texts go left to right as
        // cancel then ok, and the first colour applies to cancel.
        final NormalDialog myDialog = new NormalDialog(context);
        //布局填充一些界面效果
        myDialog.isTitleShow(!TextUtils.isEmpty(titleStr))
                .title(titleStr)
                .content(contentStr)
                .contentGravity(Gravity.START)
                .btnTextColor(new int[]{Color.parseColor("#009273"), Color.parseColor("#535353")})
                .btnText(new String[]{cancel, ok})
                .widthScale(0.8f)
                .show();
        // Click handlers are attached after show(), and the order of itemAbs pairs with the
        // cancel, ok button order set above.
        myDialog.setOnBtnClickL(itemAbs);
        return myDialog;
    }
     /**
     * customerDialog
     */
    public static CustomDialog showViewDialog(Context context, View view) {
        CustomDialog   dialog  = new CustomDialog(context);
        // UNSPECIFIED specs let the detached view report its natural size without any parent
        // constraint.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        int viewHeight = view.getMeasuredHeight();
        int viewWidth = view.getMeasuredWidth();
        // Neither an outside touch nor the back key dismisses this dialog, so the caller must
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
        // The window size is changed after show() to exactly the measured view size; for example,
        // a view measuring 600x400 px gives a 600x400 px window.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = viewHeight;
        params.width = viewWidth;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }
    public static CustomDialog showPhotoPickDialog(Context context, final OnPhotoPickListener listener){
        // The layout is inflated through MyApp.instance, while the dialog itself is built on the
        // passed context.
        View view = LayoutInflater.from(MyApp.instance).inflate(R.layout.up_photo_dailog, null, false);
        CustomDialog dialog = new CustomDialog(context);
        dialog.setContentView(view);
        dialog.show();
        dialog.initWindow();
        // Each option hands the tapped view to the listener. With a null listener, taps do nothing
        // and the dialog stays open.
        view.findViewById(R.id.tv_upphoto_dailog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onUploadClick(v);
                }
            }
        });
        view.findViewById(R.id.tv_camer_dailog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCameraClick(v);
                }
            }
        });
        return dialog;
    }

    /**
     * 上传图片接口
     */
    public interface OnPhotoPickListener{
        void onUploadClick(View view);
        void onCameraClick(View view);
    }

    /**
     * 评论Dialog
     */
    public static AlertDialog showCommentDialog(Context context, String title, String content, String leftName, String rightName, final OnBtnClickL... listeners) {
        View dialogView = View.inflate(context, R.layout.dialog_comment, null);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        // An empty title or button label hides that view with INVISIBLE, which keeps its space so
        // the layout does not shift.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText(title);
        }
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        tvContent.setText(content);
        TextView tvLeft = (TextView) dialogView.findViewById(R.id.tv_left);
        if (TextUtils.isEmpty(leftName)) {
            tvLeft.setVisibility(View.INVISIBLE);
        } else {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(leftName);
        }
        TextView tvRight = (TextView) dialogView.findViewById(R.id.tv_right);
        if (TextUtils.isEmpty(rightName)) {
            tvRight.setVisibility(View.INVISIBLE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(rightName);
        }
        // With no left label, only the right button is wired, to listeners[0]. Otherwise the left
        // button gets listeners[0] and the right gets listeners[1]. Callers must therefore pass
        // one handler for a single-button dialog and two handlers for a two-button dialog, or the
        // tap throws ArrayIndexOutOfBoundsException.
        if (TextUtils.isEmpty(leftName)) {
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listeners[0].onBtnClick();
                }
            });
        } else {
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listeners[0].onBtnClick();
                }
            });
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listeners[1].onBtnClick();
                }
            });
        }
        // setView with zero spacing lets the layout fill the dialog. The window is 60% of the
        // screen width, wraps its content height and is centred; for example, a 1080 px screen
        // gives a 648 px wide window.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.NoFrameNoDim_Dialog).create();
        dialog.setView(dialogView, 0, 0, 0, 0);
        Window window = dialog.getWindow();
        int width = WindowUtil.getScreenWidth(context);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (width * 0.6);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        return dialog;
    }
}
