/*
 * Full-screen popup sliding up from the bottom that offers camera capture, album picking or
 * cancel. The constructor shows it at once, so creating an instance displays it. The camera path
 * checks camera permission, creates a temporary JPEG in the app's external pictures directory,
 * passes its FileProvider URI to the capture intent, records its path in the static
 * currentPhotoPath and starts the camera with request code 1010. The album path launches the image
 * selector with request code 17. The context must be an Activity, because it is cast for every
 * launch.
 */
package com.nordelio.zhentian.myutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.PermissionsActivity;
import com.nordelio.zhentian.libs.donkingliang.imageselector.util.ImageSelectorLauncher;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照或从相册选择图片的弹窗
 */
public class PhotoPopupWindow extends PopupWindow {
    /**
     * Set only on the camera path; it stays null if file creation fails on the first tap.
     */
    protected File photoFile;//拍照后获得的图片
    /**
     * Static, so it is shared by all instances and keeps the latest capture path until another
     * capture replaces it.
     */
    public static String currentPhotoPath = "";
    static final String[] cameraPermissions = {Manifest.permission.CAMERA};
    PermissionChecker permissionChecker;

    /**
     * @param viewById  依附在哪个view上
     */
    public PhotoPopupWindow(final Context context, View viewById, final int count) {
        // The anchor view only supplies the window for showAtLocation; count is subtracted from
        // ten to size the album selection.
        permissionChecker = new PermissionChecker(context);
        View view = View.inflate(context, R.layout.item_popupwindow_releasecontent, null);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_ins);
        view.startAnimation(anim);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_popup);
        Animation anim2 = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2);
        layout.startAnimation(anim2);

        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置背景全透明
        Drawable dw = new BitmapDrawable();

        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Together with focusable and the non-null background set above, this lets a touch outside
        // the content dismiss the popup.
        this.setOutsideTouchable(true);
        // 设置SelectPicPopupWindow的View
        this.setContentView(view);
        // Shown during construction, anchored to the bottom of the anchor view's window.
        this.showAtLocation(viewById, Gravity.BOTTOM, 0, 0);
        // 刷新状态
        this.update();
        Button mCamera = (Button) view.findViewById(R.id.item_popupwindows_camera);//摄影
        Button mAnalbum = (Button) view.findViewById(R.id.item_popupwindows_Photo);//相册
        Button bt3 = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);//取消

        mCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When camera permission is missing, the permissions activity is started instead,
                // nothing is captured on this tap, and the popup stays open.
                if (permissionChecker.anyPermissionDenied(cameraPermissions)){
                    requestCameraPermission(context);
                } else {
                    // The storage permission request is sent without waiting for its answer; the
                    // capture goes ahead on the same tap.
                    if (Build.VERSION.SDK_INT>=23){ //需要动态检查的权限可以添加到这里，然后一起弹出授权框
                        ((Activity)context).requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    try {
                        // If creation throws, photoFile keeps its earlier value, which is null on
                        // a first tap, and the intent is sent without EXTRA_OUTPUT.
                        photoFile = createImageFile(context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (photoFile != null) {
                        // The authority must match the FileProvider declared for the app; the
                        // content URI lets the camera app write into the private file.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile((Activity) context, "com.nordelio.zhentian.fileprovider", photoFile));
                        currentPhotoPath = photoFile.getAbsolutePath();
                    }
                    ((Activity)context).startActivityForResult(intent, 1010);
                    dismiss();
                }
            }
        });

        // The last launcher argument reduces to 10 - count, so with count 3 the launcher receives
        // 7.
        mAnalbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    //跳到相册
                ImageSelectorLauncher.start((Activity) context, 17, false, 10 - 1 - count + 1);
                dismiss();
            }
        });

        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Uses request code 17, the same value the album launch passes.
     */
    private void requestCameraPermission(Context context) {
        PermissionsActivity.startForResult((Activity) context,17, cameraPermissions);
    }

    /**
     * Produces a name of the form "JPEG_yyyyMMdd_HHmmss_" plus random digits from createTempFile,
     * ending in ".jpg". If getExternalFilesDir returns null, createTempFile falls back to the
     * default temporary directory.
     */
    private File createImageFile(Context mContext) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = ((Activity)mContext).getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */ ".jpg",         /* suffix */ storageDir      /* directory */
        );
        return image;
    }
}
