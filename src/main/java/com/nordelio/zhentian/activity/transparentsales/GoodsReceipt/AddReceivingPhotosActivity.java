/*
 * Collects four receiving photos for a goods receipt, one per slot 0 to 3, each either picked from
 * the gallery or shot with the camera, then re-encoded as a new JPEG and passed to
 * AddShippingPhotosPresenter.uploadPhotos together with its slot index. onCreate seeds the slot
 * array photoPaths from the "data" string list in the starting intent and shows those images.
 * Tapping an empty slot opens a picker dialog whose request code (15060 to 15063) names the slot;
 * tapping a filled slot opens BigPhotoActivity with code 15023. onActivityResult turns each result
 * into a slot update, and onItemChanged stores a returned url in its slot and dismisses the
 * loading dialog through uploadHandler. The confirm button returns all four slot values, in slot
 * order, with result code 15360, and only when no slot is empty.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.login.PermissionsActivity;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.BigPhotoActivity;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter.AddShippingPhotosPresenter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.ItemChangeListener;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.myutils.ImageCompressor;
import com.nordelio.zhentian.myutils.PermissionChecker;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myview.ImageViewRound;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static android.content.ContentValues.TAG;

public class AddReceivingPhotosActivity extends Activity implements ItemChangeListener {
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    /**
     * The four photo views map to slots in a fixed order used everywhere below: imgHeadstock is
     * slot 0 and request code 15060, imgTailstock is 1 and 15061, imgCarPhoto is 2 and 15062,
     * imgCarCloss is 3 and 15063.
     */
    @BindView(R.id.img_headstock_add_receiving_photo)
    ImageViewRound imgHeadstock;
    @BindView(R.id.img_tailstock_add_receiving_photo)
    ImageViewRound imgTailstock;
    @BindView(R.id.img_car_photo_add_receiving_photo)
    ImageViewRound imgCarPhoto;
    @BindView(R.id.img_car_closs_add_receiving_photo)
    ImageViewRound imgCarCloss;
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    /**
     * Confirm button; its click builds the result list in onViewClicked.
     */
    @BindView(R.id.bt_sure_add_receiving_photo)
    Button btSure;

    /**
     * The list passed in under the "data" extra, or null when the extra is absent; confirm reuses
     * this same list object to carry the result back, so confirm does nothing while it is null.
     */
    List<String> photoList = null;

    /**
     * One entry per slot, null meaning the slot is empty; it is filled from the intent in
     * onCreate, from BigPhotoActivity results and from onItemChanged, and an entry being non-null
     * decides whether a tap opens the picker or the large view.
     */
    String[] photoPaths;
    /**
     * Checked before each camera launch; when any of these is denied the camera is not started and
     * PermissionsActivity is asked for them instead.
     */
    static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    PermissionChecker permissionHelper;
    AddShippingPhotosPresenter presenter;
    /**
     * The four path fields each hold the file the camera was told to write into for that slot;
     * they are set just before the camera starts and read and cleared in onActivityResult, where a
     * non-empty value marks the result as coming from the camera rather than the gallery.
     */
    String headstockPath;
    String tailstockPath;
    String carPhotoPath;
    String carClossPath;
    /**
     * Replaced with a new dialog on every upload; it is dismissed by uploadHandler message 0 or by
     * the 2500 ms timer thread in uploadPhoto, whichever comes first.
     */
    ToastDialog loadingDialog;



    /**
     * Message 0 is the only message handled; onItemChanged sends it so that the dialog is
     * dismissed on the thread this handler was created on rather than on the thread delivering the
     * callback.
     */
    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Shows the first entries of photoList in slot order, so a list of two fills only the head and
     * tail views; each load goes to a SimpleTarget that sets the decoded bitmap on its view
     * directly.
     */
    private void loadPhotos() {
        if (photoList.size() >= 1) {
            Glide.with(MyApp.instance).load(photoList.get(0)).asBitmap().placeholder(R.mipmap.zhanwei).into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    imgHeadstock.setImageBitmap(bitmap);
                }

            });
        }
        if (photoList.size() >= 2) {
            Glide.with(MyApp.instance).load(photoList.get(1)).asBitmap().placeholder(R.mipmap.zhanwei).into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    imgTailstock.setImageBitmap(bitmap);
                }

            });
        }
        if (photoList.size() >= 3) {
            Glide.with(MyApp.instance).load(photoList.get(2)).asBitmap().placeholder(R.mipmap.zhanwei).into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    imgCarPhoto.setImageBitmap(bitmap);
                }

            });
        }
        if (photoList.size() >= 4) {
            Glide.with(MyApp.instance).load(photoList.get(3)).asBitmap().placeholder(R.mipmap.zhanwei).into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    imgCarCloss.setImageBitmap(bitmap);
                }

            });
        }

    }

    /**
     * Shows a two-option dialog; requestCode is passed unchanged to whichever activity is
     * launched, and onActivityResult relies on it to know which slot the picture belongs to.
     */
    private void showPhotoDialog(final int requestCode) {
        View view2 = LayoutInflater.from(MyApp.instance).inflate(R.layout.up_photo_dailog, null, false);
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setContentView(view2);
        dialog.show();
        dialog.initWindow();
        // Gallery option: the slot's camera path field is not set here, which sends the result
        // into the gallery branch of onActivityResult.
        view2.findViewById(R.id.tv_upphoto_dailog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent;
                if (Build.VERSION.SDK_INT < 19) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                } else {
                    intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                }
                startActivityForResult(intent, requestCode);

            }
        });
        // Camera option: the dialog stays open when it returns early, either because no SD card is
        // reported or because the camera permission must first be requested.
        view2.findViewById(R.id.tv_camer_dailog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EaseCommonUtils.isSdcardExist()) {
                    Toast.makeText(AddReceivingPhotosActivity.this, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!permissionHelper.anyPermissionDenied(cameraPermissions)) {

                    dialog.dismiss();

                    // The storage permission request with code 200 is only fired off; the camera
                    // intent below starts without waiting for its answer.
                    if (Build.VERSION.SDK_INT >= 23) {
                        AddReceivingPhotosActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File photoFile = null;


                    // Each case creates a fresh temporary file, remembers its absolute path in
                    // that slot's field and hands the camera a FileProvider content URI for it as
                    // EXTRA_OUTPUT, so the full-size picture lands in that file; getUriForFile
                    // needs the authority string to match a provider declared for the app.
                    switch (requestCode) {

                        case 15060:
                            // If createImageFile throws, photoFile stays null, no EXTRA_OUTPUT is
                            // added and the path field keeps whatever it held before.
                            try {
                                photoFile = createImageFile();
                                headstockPath = photoFile.getAbsolutePath();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            if (photoFile != null) {
                                Uri photoURI = FileProvider.getUriForFile(AddReceivingPhotosActivity.this,
                                        "com.nordelio.zhentian.fileprovider",
                                        photoFile);
                                Log.i(TAG, "photoURI:" + photoURI.toString());
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            }
                            break;
                        case 15061:
                            try {
                                photoFile = createImageFile();
                                tailstockPath = photoFile.getAbsolutePath();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            if (photoFile != null) {
                                Uri photoURI = FileProvider.getUriForFile(AddReceivingPhotosActivity.this,
                                        "com.nordelio.zhentian.fileprovider",
                                        photoFile);
                                Log.i(TAG, "photoURI:" + photoURI.toString());
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            }
                            break;
                        case 15062:
                            try {
                                photoFile = createImageFile();
                                carPhotoPath = photoFile.getAbsolutePath();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            if (photoFile != null) {
                                Uri photoURI = FileProvider.getUriForFile(AddReceivingPhotosActivity.this,
                                        "com.nordelio.zhentian.fileprovider",
                                        photoFile);
                                Log.i(TAG, "photoURI:" + photoURI.toString());
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            }
                            break;
                        case 15063:
                            try {
                                photoFile = createImageFile();
                                carClossPath = photoFile.getAbsolutePath();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            if (photoFile != null) {
                                Uri photoURI = FileProvider.getUriForFile(AddReceivingPhotosActivity.this,
                                        "com.nordelio.zhentian.fileprovider",
                                        photoFile);
                                Log.i(TAG, "photoURI:" + photoURI.toString());
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            }
                            break;
                    }


                    startActivityForResult(intent, requestCode);
                } else {
                    requestCameraPermission();
                }
            }

        });
    }


    /**
     * Shows a non-dismissible progress dialog, starts the presenter upload for the given file path
     * and slot index, and starts a timer thread that dismisses the dialog after 2500 ms whether or
     * not a result has arrived.
     */
    private void uploadPhoto(String path, int index) {
        loadingDialog = new ToastDialog(this);
        loadingDialog.setDismissible(false);
        loadingDialog.setMessage("正在上传...");
        loadingDialog.show();
        presenter.uploadPhotos(path, index);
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
     * Builds a name such as JPEG_ followed by the yyyyMMdd_HHmmss time and an underscore;
     * File.createTempFile appends a unique random part before .jpg, so two files created within
     * the same second still get different names in the app's external pictures directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /**
     * Request code 17 is not handled in onActivityResult, so after permission is granted the user
     * has to tap the slot again.
     */
    private void requestCameraPermission() {
        PermissionsActivity.startForResult(AddReceivingPhotosActivity.this, 17, cameraPermissions);
    }

    /**
     * Resolves a gallery URI to a file path by reading the MediaStore DATA column from the first
     * row; when the resolver returns no cursor the URI's own path is tried as a file path instead.
     */
    protected String getRealPathFromUri(Uri imageUri) {
        String path = null;
        String[] proj = {MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(imageUri, proj, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(proj[0]);
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
            cursor.close();
            // A null value or the literal text "null" in the column both count as no path and fall
            // through to the failure toast.
            if (path != null && !path.equals("null")) {
                return path;
            }
        } else {
            File file = new File(imageUri.getPath());
            if (file.exists()) {
                path = file.getAbsolutePath();
                return path;
            }
        }
        // Reached whenever neither lookup yields a path; callers treat the null return as "stop
        // quietly", the toast being the only feedback.
        ToastUtils.getInstance().show(this, "获取图片失败");
        return null;
    }

    /**
     * Records an upload result for a slot: a null or empty url leaves the slot as it was, while
     * any other url is stored even when the code reports failure.
     */
    @Override
    public void onItemChanged(String url, int code, String msg, int index) {
        if (url != null && !url.equals("")) {
            if (photoPaths != null) {
                photoPaths[index] = url;
            } else {
                // Allocates all four slots here so an index from 0 to 3 can be stored even if
                // photoPaths was never set up.
                photoPaths = new String[4];
                photoPaths[index] = url;
            }
        }
        // 10000 is treated as the success code; any other value shows the failure toast.
        if (code != 10000) {
            ToastUtils.getInstance().show(this, "上传失败，请重新上传图片！");
        }
        // Sent on every callback, success or not, so the loading dialog is always taken down once
        // a result arrives.
        uploadHandler.sendEmptyMessage(0);


    }

    /**
     * 接收子activity返回的数据
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String picturePath = null;
        Log.i("ContentValues", "onActivityResult: " + resultCode + requestCode);
        // Result from BigPhotoActivity: both request and result code must be 15023; the returned
        // url replaces the slot at "position" (default 0) and only that slot's view is reloaded.
        // Execution then continues, but none of the slot request codes below match 15023.
        if (requestCode == 15023 && resultCode == 15023 && data != null) {
            int index = data.getIntExtra("position", 0);
            String url = data.getStringExtra("url");
            photoPaths[index] = url;
            switch (index) {
                case 0:
                    Glide.with(MyApp.instance).load(url).asBitmap().placeholder(R.mipmap.zhanwei).into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            imgHeadstock.setImageBitmap(bitmap);
                        }

                    });
                    break;
                case 1:
                    Glide.with(MyApp.instance).load(url).asBitmap().placeholder(R.mipmap.zhanwei).into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            imgTailstock.setImageBitmap(bitmap);
                        }

                    });
                    break;
                case 2:
                    Glide.with(MyApp.instance).load(url).asBitmap().placeholder(R.mipmap.zhanwei).into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            imgCarPhoto.setImageBitmap(bitmap);
                        }

                    });
                    break;
                case 3:
                    Glide.with(MyApp.instance).load(url).asBitmap().placeholder(R.mipmap.zhanwei).into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            imgCarCloss.setImageBitmap(bitmap);
                        }

                    });
                    break;
            }

        }
        // The four branches below differ only in slot: each takes that slot's camera path,
        // re-encodes the picture into a new file and uploads it with the matching index 0 to 3.
        Bitmap bitmap;
        if (requestCode == 15060) {
            // The path is copied and the field cleared before the result code is checked, so a
            // cancelled camera shot cannot leave a stale path that a later gallery pick for the
            // same slot would wrongly treat as a camera file.
            String cameraPath = headstockPath;
            headstockPath = null;
            if (resultCode != RESULT_OK) {
                return;
            }
            try {
                // A non-empty path means the camera wrote the file, which is compressed in place;
                // otherwise the picture came from the gallery, its URI is resolved to a path and a
                // sampled bitmap is loaded from it.
                if (cameraPath != null && !cameraPath.isEmpty()) {
                    bitmap = ImageCompressor.getInstance().compressFile(cameraPath);
                } else {
                    picturePath = getRealPathFromUri(data.getData());
                    if (picturePath == null) {
                        return;
                    } else {
                        bitmap = null;
                        try {
                            bitmap = ImageCompressor.getInstance().loadSampledBitmap(picturePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A failed decode ends handling silently, leaving the slot empty so the next tap
                // opens the picker again.
                if (bitmap == null) {
                    return;
                }
                // The picture is written to a new JPEG at quality 100 instead of uploading the
                // source file, so what is uploaded is always the bitmap just shown in the slot.
                File file = createImageFile();
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                imgHeadstock.setImageBitmap(bitmap);
                uploadPhoto(file.getAbsolutePath(), 0);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                headstockPath = null;
                return;
            }
        } else if (requestCode == 15061) {
            String cameraPath = tailstockPath;
            tailstockPath = null;
            if (resultCode != RESULT_OK) {
                return;
            }
            try {
                if (cameraPath != null && !cameraPath.isEmpty()) {
                    bitmap = ImageCompressor.getInstance().compressFile(cameraPath);
                } else {
                    picturePath = getRealPathFromUri(data.getData());
                    if (picturePath == null) {
                        return;
                    } else {
                        bitmap = null;
                        try {
                            bitmap = ImageCompressor.getInstance().loadSampledBitmap(picturePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (bitmap == null) {
                    return;
                }
                File file = createImageFile();
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                imgTailstock.setImageBitmap(bitmap);
                uploadPhoto(file.getAbsolutePath(), 1);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                tailstockPath = null;
                return;
            }
        } else if (requestCode == 15062) {
            // Same steps as slot 0, for slot 2; this branch and the next simply end at the close
            // of the method instead of returning.
            String cameraPath = carPhotoPath;
            carPhotoPath = null;
            if (resultCode != RESULT_OK) {
                return;
            }
            try {
                if (cameraPath != null && !cameraPath.isEmpty()) {
                    bitmap = ImageCompressor.getInstance().compressFile(cameraPath);
                } else {
                    picturePath = getRealPathFromUri(data.getData());
                    if (picturePath == null) {
                        return;
                    } else {
                        bitmap = null;
                        try {
                            bitmap = ImageCompressor.getInstance().loadSampledBitmap(picturePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                if (bitmap == null) {
                    return;
                }
                File file = createImageFile();
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                String path2 = file.getAbsolutePath();
                imgCarPhoto.setImageBitmap(bitmap);
                uploadPhoto(path2, 2);
            } catch (Exception e) {
                e.printStackTrace();
                carPhotoPath = null;
            }

        } else if (requestCode == 15063) {
            // Same steps as slot 0, for slot 3.
            String cameraPath = carClossPath;
            carClossPath = null;
            if (resultCode != RESULT_OK) {
                return;
            }
            try {
                if (cameraPath != null && !cameraPath.isEmpty()) {
                    bitmap = ImageCompressor.getInstance().compressFile(cameraPath);
                } else {
                    picturePath = getRealPathFromUri(data.getData());
                    if (picturePath == null) {
                        return;
                    } else {
                        bitmap = null;
                        try {
                            bitmap = ImageCompressor.getInstance().loadSampledBitmap(picturePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                if (bitmap == null) {
                    return;
                }
                File file = createImageFile();
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                String path2 = file.getAbsolutePath();
                imgCarCloss.setImageBitmap(bitmap);
                uploadPhoto(path2, 3);
            } catch (Exception e) {
                e.printStackTrace();
                carClossPath = null;
            }
        }


    }

    /**
     * Sets up views, registers the activity with AppManager, and creates the presenter (with this
     * activity as its ItemChangeListener) and the permission checker before any click can need
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_receiving_photos);
        ButterKnife.bind(this);
        AppManager.getInstance().register(this);
        // Allocated before the intent is read so every later lookup has four slots even when no
        // "data" extra was sent.
        photoPaths = new String[4];
        tvNameTitle.setText("添加收货照片");
        presenter = new AddShippingPhotosPresenter(this);
        permissionHelper = new PermissionChecker(this);
        // Each of the four slot views gets the same type 1 and corner radius 40.
        imgHeadstock.setType(1);
        imgHeadstock.setRoundRadius(40);//设置ImageViewRound控件的圆角大小
        imgTailstock.setType(1);
        imgTailstock.setRoundRadius(40);//设置ImageViewRound控件的圆角大小
        imgCarPhoto.setType(1);
        imgCarPhoto.setRoundRadius(40);//设置ImageViewRound控件的圆角大小
        imgCarCloss.setType(1);
        imgCarCloss.setRoundRadius(40);//设置ImageViewRound控件的圆角大小
        photoList = getIntent().getStringArrayListExtra("data");
        if (photoList != null) {
            // Copies the passed-in entries into the slots in order; the loop expects the list to
            // hold at most four entries, one per slot.
            for (int i = 0; i < photoList.size(); i++) {
                photoPaths[i] = photoList.get(i);
            }
                /*根据集合的长度加载不同的图片*/
            loadPhotos();
        }
    }

    /**
     * Dispatches taps for the back arrow, the confirm button and the four photo slots.
     */
    @OnClick({R.id.img_headstock_add_receiving_photo, R.id.img_tailstock_add_receiving_photo, R.id.img_car_photo_add_receiving_photo, R.id.img_car_closs_add_receiving_photo, R.id.imv_actionbar_left_back, R.id.bt_sure_add_receiving_photo})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            // Back hands the activity to AppManager.unregister without setting a result.
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().unregister(this);
                break;
            case R.id.bt_sure_add_receiving_photo:
                // Confirm needs the list that came with the starting intent, since the result is
                // written back into that same list.
                if (photoList == null || photoPaths == null) {
                    return;
                }
                photoList.clear();
                // Walks slots 0 to 3 in order; the first empty slot shows its own prompt, empties
                // the list and stops, so a result is set only when all four slots are filled, in
                // which case the list holds exactly four entries in slot order.
                for (int i1 = 0; i1 < photoPaths.length; i1++) {
                    if (photoPaths[i1] == null) {
                        String msg = "";
                        switch (i1) {
                            case 0:
                                msg = "请上传车头照片";
                                break;
                            case 1:
                                msg = "请上传车尾照片";
                                break;
                            case 2:
                                msg = "请上传车身照片";
                                break;
                            case 3:
                                msg = "请上传关门照片";
                                break;
                        }
                        ToastUtils.getInstance().show(this, msg);
                        photoList.clear();
                        return;
                    } else {
                        photoList.add(photoPaths[i1]);
                    }
                }
                i = new Intent();
                i.putStringArrayListExtra("data", (ArrayList<String>) photoList);
                // 15360 is the result code the caller receives together with the list under
                // "data".
                setResult(15360, i);
                AppManager.getInstance().unregister(this);
                break;
            // An empty slot opens the picker with its slot request code; a filled one opens
            // BigPhotoActivity with the slot's url and position under request code 15023, whose
            // result can replace that slot.
            case R.id.img_headstock_add_receiving_photo:
                if (photoPaths[0] == null)
                    showPhotoDialog(15060);
                else {
                    i = new Intent(this, BigPhotoActivity.class);
                    String url = photoPaths[0];
                    i.putExtra("url", url);
                    i.putExtra("position", 0);
                    startActivityForResult(i, 15023);
                }
                break;
            // Same as the head slot, for slot 1 and request code 15061.
            case R.id.img_tailstock_add_receiving_photo:
                if (photoPaths[1] == null)
                    showPhotoDialog(15061);
                else {
                    i = new Intent(this, BigPhotoActivity.class);
                    String url = photoPaths[1];
                    i.putExtra("url", url);
                    i.putExtra("position", 1);
                    startActivityForResult(i, 15023);
                }
                break;
            // Same as the head slot, for slot 2 and request code 15062.
            case R.id.img_car_photo_add_receiving_photo:
                if (photoPaths[2] == null)
                    showPhotoDialog(15062);
                else {
                    i = new Intent(this, BigPhotoActivity.class);
                    String url = photoPaths[2];
                    i.putExtra("url", url);
                    i.putExtra("position", 2);
                    startActivityForResult(i, 15023);
                }
                break;

            // Same as the head slot, for slot 3 and request code 15063.
            case R.id.img_car_closs_add_receiving_photo:
                if (photoPaths[3] == null)
                    showPhotoDialog(15063);
                else {
                    i = new Intent(this, BigPhotoActivity.class);
                    String url = photoPaths[3];
                    i.putExtra("url", url);
                    i.putExtra("position", 3);
                    startActivityForResult(i, 15023);
                }
                break;
        }
    }
}
