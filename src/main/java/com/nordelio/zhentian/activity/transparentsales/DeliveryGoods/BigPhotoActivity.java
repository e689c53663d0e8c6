/*
 * Shows one image full screen from the "url" extra and lets the user replace it with a gallery
 * pick or a camera shot. A click on tv_again opens a source dialog with request code 15012.
 * onActivityResult loads the chosen image, writes a JPEG copy into the public Pictures directory,
 * shows it at once and passes that path to AddShippingPhotosPresenter for upload. The presenter
 * reports back through onItemChanged, which on success returns position and new url with result
 * 15023 and closes the screen 2.5 s later via the handler. photoPath is the shared state that
 * tells onActivityResult which source was used.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.PermissionsActivity;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter.AddShippingPhotosPresenter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.ItemChangeListener;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.myutils.ImageCompressor;
import com.nordelio.zhentian.myutils.PermissionChecker;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myutils.imgutils.ImageLoader;
import com.nordelio.zhentian.myutils.imgutils.ImageOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Serves as the ItemChangeListener that the presenter calls with upload outcomes.
 */
public class BigPhotoActivity extends Activity implements ItemChangeListener {

    @BindView(R.id.ph_view)
    PhotoView phView;
    private ImageOptions imageOptions;
    /**
     * Overwritten in onCreate by the "url" extra, which is null when the launching intent lacks
     * it.
     */
    String url = "";
    /**
     * Index supplied by the caller (default 0); it is echoed back unchanged in the result extras
     * after a successful upload.
     */
    int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_photo);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        // Created before any upload can start, with this activity as the receiver of its
        // callbacks.
        presenter = new AddShippingPhotosPresenter(this);
        url = intent.getStringExtra("url");
        permissionChecker = new PermissionChecker(this);
        position = intent.getIntExtra("position",0);
        imageOptions = new ImageOptions.Builder()
                .errorImage(R.mipmap.loadfail)
                .scale(0.2f)
                .build();
        // The WeakReference is dereferenced immediately, so the loader receives an ordinary strong
        // reference to this activity.
        ImageLoader.displayImage(url, new WeakReference<Context>(this).get(), phView, imageOptions, null);
        phView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // Closes through AppManager, which registered this activity in onCreate.
                AppManager.getInstance().finishActivity(BigPhotoActivity.this);
            }
        });

    }
    private void requestCameraPermission() {
        // onActivityResult reacts only to 15012, so this request's outcome is not acted on here;
        // the camera option has to be chosen again after permission is granted.
        PermissionsActivity.startForResult(this, 0x0011, cameraPermissions);
    }

    static final String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA
    };
    /**
     * The same requestCode is given to both the gallery and the camera intents, so either source
     * lands in the same onActivityResult branch.
     */
    private void showPhotoSourceDialog(final int requestCode) {
        View inflate = LayoutInflater.from(MyApp.instance).inflate(R.layout.up_photo_dailog, null, false);
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setContentView(inflate);
        dialog.show();
        dialog.initWindow();
        //从相册选取
        inflate.findViewById(R.id.tv_upphoto_dailog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 清除上次拍照的路径，否则结果会读取旧的照片
                photoPath = null;
                Intent intent;
                // Below API 19 a generic GET_CONTENT chooser filtered to images is used; from 19
                // on ACTION_PICK targets the external images provider. Both return the picked
                // item's Uri in data.getData(), which getPathFromUri resolves.
                if (Build.VERSION.SDK_INT < 19) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                } else {
                    intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                }
                startActivityForResult(intent, requestCode);
            }
        });
        inflate.findViewById(R.id.tv_camer_dailog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing the dialog stays open and the permission screen
                // starts instead of the camera.
                if (permissionChecker.anyPermissionDenied(cameraPermissions)) {
                    requestCameraPermission();
                } else {
                    dialog.dismiss();
                    //调用系统相机
                    Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    int version = Build.VERSION.SDK_INT;
                    if (version < 24) {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                        photoPath = file.getAbsolutePath();
                        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    } else {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                        photoPath = file.getAbsolutePath();
                        ContentValues contentValues = new ContentValues(1);
                        contentValues.put(MediaStore.Images.Media.DATA, photoPath);
                        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    }
                    startActivityForResult(intentCamera, requestCode);
                }
            }
        });

    }
    /**
     * Shows a non-dismissible progress dialog, starts the upload, and lets a background thread
     * dismiss the dialog after 2500 ms whether or not the upload has answered; a failure can
     * dismiss it sooner through handler message 0.
     */
    private void showUploadDialog(String uri, int status) {
        loadingDialog = new ToastDialog(this);
        loadingDialog.setDismissible(false);
        loadingDialog.setMessage("正在上传...");
        loadingDialog.show();
        // Status 0 is the only value this class ever passes.
        presenter.uploadPhotos(uri, status);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(2500);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    /**
     * Set when the camera is launched and cleared when the gallery is chosen; a non-empty value
     * routes onActivityResult down the camera branch.
     */
    String photoPath;
    PermissionChecker permissionChecker;
    AddShippingPhotosPresenter presenter;
    /**
     * Replaced on every upload; dismissed either by the timer thread or by handler message 0.
     */
    ToastDialog loadingDialog;
    /**
     * Built on the main thread with the activity, so messages sent from worker threads run on the
     * UI thread: what 0 dismisses the progress dialog after a failed upload, what 1 closes the
     * screen after a successful one.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
                case 1:
                    AppManager.getInstance().finishActivity(BigPhotoActivity.this);
                    break;
            }
        }
    };
    @OnClick(R.id.tv_again)
    public void onViewClicked() {
        // 15012 has to match the check in onActivityResult, or the picked image is ignored.
        showPhotoSourceDialog(15012);
    }
    /**
     * For a content Uri the DATA column is queried; with no cursor the Uri path is treated as a
     * file path and kept only if that file exists. A missing value or the literal text "null"
     * becomes null, which triggers a toast and makes the caller stop.
     */
    protected String getPathFromUri(Uri uri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columIndex = cursor.getColumnIndex(proj[0]);
            res = cursor.getString(columIndex);
            cursor.close();

            if (res == null || res.equals("null")) {
                res = null;
            }
        } else {
            File file = new File(uri.getPath());
            if (file.exists())
                res = file.getAbsolutePath();
        }
        if (res == null) ToastUtils.getInstance().show(this, "获取图片失败");
        return res;
    }

    /**
     * backCode 10000 counts as success, and msg then carries the uploaded image's url; the result
     * is set at once, but the screen closes only after the same 2500 ms delay the progress dialog
     * uses.
     */
    @Override
    public void onItemChanged(String msg, int backCode, String dataJson, int currPosition) {
        if (backCode == 10000) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("url", msg);
            setResult(15023, intent);
            // Sleeps off the main thread and then posts what 1, so finishing happens on the UI
            // thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(2500);
                        handler.sendEmptyMessage(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        } else {
            ToastUtils.getInstance().show(this, "上传失败！");
            // Dismisses the progress dialog right away instead of waiting for the timer.
            handler.sendEmptyMessage(0);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from both the camera and the gallery arrive under this code.
        if (requestCode == 15012) {
            try {
                Bitmap bitmap = null;
                String imgPath;
                // A non-empty photoPath means the camera wrote the file there; otherwise the
                // gallery Uri is resolved, and a null path ends here with nothing uploaded.
                if (photoPath != null && !photoPath.isEmpty()) {
                    imgPath = photoPath;
                    bitmap= ImageCompressor.getInstance().compressFile(imgPath);
                } else {
                    imgPath = getPathFromUri(data.getData());
                    if (imgPath == null) return;
                    try {
                        bitmap = ImageCompressor.getInstance().loadSampledBitmap(imgPath);

                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                // A re-encoded copy goes into a new timestamped file in Pictures, and that copy,
                // not the source image, is uploaded; an exception in any step below reaches the
                // outer catch, skipping display and upload.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                //先显示本地的
                phView.setImageBitmap(bitmap);

                showUploadDialog(file.getAbsolutePath(),0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
