/*
 * Lets the user fill four fixed photo slots for a vehicle (head, tail, body and closed-door shots)
 * and returns them to the caller as a list of strings. The slots live in picture, indexed 0 to 3,
 * and are seeded from the "data" extra. Tapping an empty slot runs a permission check, then a
 * source dialog, then the picker, whose callback writes the compressed path into the slot recorded
 * in currentPotoPostion. Tapping a filled slot opens a preview, and its result under request 666
 * clears the slots it returns. Confirming needs all four slots, uploads only the local paths,
 * merges the returned URLs back in slot order and finishes with result code 1508.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.helper.ImageHelper;
import com.valdelio.commlibrary.utils.LogUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.supplyplatform.CirclePhothViewActivity;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.NoDifferenceInGoodsDeliveryActivity;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.UploadHelper;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.util.SubscriptionManager;
import com.nordelio.zhentian.myutils.DialogUtils;
import com.nordelio.zhentian.myutils.PermissionUtils;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The picker reports selections through the two onSelectSuccess overloads, because this activity
 * is passed to it as its result callback.
 */
public class AddShippingPhototsActivity extends BaseTitleActivity implements PictureConfig.OnSelectResultCallback{
    private static final String TAG = "AddShippingPhototsActiv";
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.img_headstock_add_shipping_photo)
    ImageView imgHeadstock;
    @BindView(R.id.img_tailstock_add_shipping_photo)
    ImageView imgTailstock;
    @BindView(R.id.img_car_photo_add_shipping_photo)
    ImageView imgCarPhoto;
    @BindView(R.id.img_car_closs_add_shipping_photo)
    ImageView imgCarCloss;
    @BindView(R.id.bt_sure_add_shipping_photo)
    Button btSure;

    /**
     * Slot index 0 to 3, set just before the picker opens. onSelectSuccess reads it to decide
     * which slot and view receive the chosen image, and any other value is ignored by its switch.
     */
    private int currentPotoPostion;
    private CustomDialog photoSourceDialog;
    /**
     * Each slot is null or empty when unfilled, an http(s) URL when already uploaded, or a local
     * file path. Index order matches the views: 0 head, 1 tail, 2 body, 3 closed door.
     */
    private String[] picture = new String[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shipping_photots);
        AppManager.getInstance().addActivity(this);
        // Incoming entries map to slots by index. Empty entries are stored but leave their view as
        // laid out.
        ArrayList<String> path = getIntent().getStringArrayListExtra("data");
        if (path != null) {
            for (int i = 0; i < path.size(); i++) {
                picture[i] = path.get(i);
                if (!TextUtils.isEmpty(picture[i])) {
                    switch (i) {
                        case 0:
                            ImageHelper.loadRound(this, imgHeadstock, picture[i], 8);
                            break;

                        case 1:
                            ImageHelper.loadRound(this, imgTailstock, picture[i], 8);
                            break;

                        case 2:
                            ImageHelper.loadRound(this, imgCarPhoto, picture[i], 8);
                            break;

                        case 3:
                            ImageHelper.loadRound(this, imgCarCloss, picture[i], 8);
                            break;
                    }
                }
            }
        }

        // The boolean extra is keyed by the simple name of NoDifferenceInGoodsDeliveryActivity.
        // True picks the receipt-photo title and false, the default, picks the shipping-photo
        // title.
        boolean noDifference = getIntent().getBooleanExtra(NoDifferenceInGoodsDeliveryActivity.class.getSimpleName(), false);
        tvNameTitle.setText(noDifference ? "添加收货照片" : "添加发货照片");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any upload registered for this activity, so its callback cannot touch views
        // after destroy.
        SubscriptionManager.getInstance().unsubscribeAll(this);
    }


    @OnClick({R.id.bt_sure_add_shipping_photo, R.id.img_car_closs_add_shipping_photo, R.id.img_car_photo_add_shipping_photo, R.id.img_tailstock_add_shipping_photo,
            R.id.img_headstock_add_shipping_photo, R.id.imv_actionbar_left_back})
    public void onViewClicked(View view) {
        // Every photo case follows the same rule: an empty slot records its index and starts
        // picking, while a filled slot opens the preview positioned on that slot.
        switch (view.getId()) {
            case R.id.img_headstock_add_shipping_photo: //车头
                if (TextUtils.isEmpty(picture[0])) {
                    currentPotoPostion = 0;
                    choosePhotoSource();
                } else {
                    previewPhotos(0);
                }
                break;

            case R.id.img_tailstock_add_shipping_photo:   //车尾
                if (TextUtils.isEmpty(picture[1])) {
                    currentPotoPostion = 1;
                    choosePhotoSource();
                } else {
                    previewPhotos(1);
                }
                break;

            case R.id.img_car_photo_add_shipping_photo: //车身
                if (TextUtils.isEmpty(picture[2])) {
                    currentPotoPostion = 2;
                    choosePhotoSource();
                } else {
                    previewPhotos(2);
                }
                break;

            case R.id.img_car_closs_add_shipping_photo:  //关门
                if (TextUtils.isEmpty(picture[3])) {
                    currentPotoPostion = 3;
                    choosePhotoSource();
                } else {
                    previewPhotos(3);
                }
                break;

            case R.id.bt_sure_add_shipping_photo:
                submitPhotos();
                break;

            case R.id.imv_actionbar_left_back:
                // Leaves through AppManager without calling setResult, so the caller gets no
                // "data" extra from this path.
                AppManager.getInstance().removeActivity(this);
                break;
        }
    }

    /**
     * Walks the slots in order and replaces each non-http entry with the next uploaded URL,
     * removing it from uploadedUrls. This relies on the upload returning URLs in the same order
     * submitPhotos sent the files. For example, slots [url, /a, url, /b] with uploaded [u1, u2]
     * become [url, u1, url, u2].
     */
    private ArrayList<String> fillPhotoSlots(List<String> uploadedUrls) {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < picture.length; i++) {
            if (!picture[i].startsWith("http")){
                picture[i] = uploadedUrls.remove(0);
            }
        }
        Collections.addAll(result, picture);
        return result;
    }

    /**
     * 选择照片来源
     */
    private void choosePhotoSource() {
        // The source dialog appears only when both the camera and storage permission groups are
        // granted. Otherwise a toast asks the user to enable the permission in system settings.
        PermissionUtils.of(Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE)
                .setResultListener(new PermissionUtils.ResultListener() {
                    @Override
                    public void onAllGranted(List<String> permissionList) {
                        // Built once per grant and shared by both dialog buttons. Compression is
                        // on with a cap of 500 * 1024 bytes, which is why onSelectSuccess reads
                        // the compressed path.
                        final FunctionOptions options = new FunctionOptions.Builder()
                                .setType(1)//图片or视频
                                .setSelectMode(2)//单选or多选
                                .setImageSpanCount(3)//GridView个数
                                .setEnablePreview(true)//是否开启预览功能
                                .setEnableSource(false)//是否开启原图功能
                                .setCompress(true)//是否压缩
                                .setCompressFlag(2)
                                .setMaxB(500 * 1024)//压缩最大值
                                .setShowCamera(true)//是否显示拍照按钮
                                .setPreviewVideo(true)//是否可预览视频
                                .create();

                        photoSourceDialog = DialogUtils.showPhotoPickDialog(AddShippingPhototsActivity.this, new DialogUtils.OnPhotoPickListener() {
                            @Override
                            public void onUploadClick(View v) {
                                // The dialog is closed before the gallery or camera starts. The
                                // gallery call also registers this activity as the selection
                                // callback.
                                photoSourceDialog.dismiss();
                                PictureConfig.getInstance().init(options).openPhoto(AddShippingPhototsActivity.this, AddShippingPhototsActivity.this);
                            }

                            @Override
                            public void onCameraClick(View v) {
                                photoSourceDialog.dismiss();
                                PictureConfig.getInstance().init(options).startOpenCamera(AddShippingPhototsActivity.this);
                            }
                        });
                    }

                    @Override
                    public void onResult(List<String> deniedList, List<String> bannedList) {
                        ToastUtil.showShort(AddShippingPhototsActivity.this, "应用没有打开相机权限, 请在系统设置中打开");
                    }
                })
                .request();
    }


    /**
     * Builds the preview list from the non-empty slots only: http paths are parsed as URIs and
     * local paths become file URIs. pos is remapped to the list index, so with slots [a, "", c, d]
     * and pos 2, c sits at list index 1 and the preview opens there.
     */
    private void previewPhotos(int pos) {
        ArrayList<Uri> list = new ArrayList<>();
        for (int i = 0; i < picture.length; i++) {
            String path = picture[i];
            if (!TextUtils.isEmpty(path)) {
                Uri uri;
                if (path.startsWith("http")) {
                    uri = Uri.parse(path);
                } else {
                    uri = Uri.fromFile(new File(path));
                }
                // The preview opens at the slot's place in this list, which skips empty slots.
                if (i == pos) pos = list.size();
                list.add(uri);
            }
        }

        // Request code 666 is matched in onActivityResult, where the returned URIs mark slots to
        // clear.
        CirclePhothViewActivity.startForResult(this, list, pos, 666);
    }

    private void submitPhotos() {
        // Checks the slots in order 0 to 3 and stops at the first empty one. It shows the toast
        // naming that photo and returns without uploading anything.
        for (int i = 0; i < picture.length; i++) {
            String text = "";
            if (TextUtils.isEmpty(picture[i])) {
                switch (i) {
                    case 0:
                        text = "请上传车头照片";
                        break;
                    case 1:
                        text = "请上传车尾照片";
                        break;
                    case 2:
                        text = "请上传车身照片";
                        break;
                    case 3:
                        text = "请上传关门照片";
                        break;
                }
                ToastUtil.showShort(this, text);
                return;
            }
        }
        // Collects only the local paths, in slot order. fillPhotoSlots depends on this same order
        // when it maps the returned URLs back.
        List<File> imgs = new ArrayList<>();
        for (String p: picture){
            if (!p.startsWith("http")){
                imgs.add(new File(p));
            }
        }

        //没有需要上传的图片直接回传到界面
        if (imgs.size() == 0){
            // When every slot already holds a URL, the slots are returned unchanged without a
            // network call.
            ArrayList<String> data = new ArrayList<>();
            Collections.addAll(data, picture);
            Intent intent = new Intent();
            intent.putStringArrayListExtra("data", data);
            setResult(1508, intent);
            AppManager.getInstance().removeActivity(this);
            return;
        }

        // Both callbacks hide this loading view, and they do nothing at all when
        // getBaseLoadingView returns null.
        getBaseLoadingView().showLoading();
        // The upload runs on the io scheduler, and its callbacks are delivered on the main thread.
        Subscription subscription = UploadHelper.uploadFile("2", "1", imgs, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(new ApiCallback<List<String>>() {
                    @Override
                    public void onFailure(String errorCode, String msg) {
                        if (getBaseLoadingView() != null) {
                            getBaseLoadingView().hideLoading();
                            ToastUtil.showShort(AddShippingPhototsActivity.this, "上传图片失败，请重试");
                        }
                    }

                    @Override
                    public void onSuccess(List<String> data) {
                        if (getBaseLoadingView() != null) {
                            getBaseLoadingView().hideLoading();
                            // A null or empty URL list is treated as a failure. The activity stays
                            // open, so the user can tap confirm again.
                            if (data != null && data.size() > 0) {
                                Intent intent = new Intent();
                                intent.putStringArrayListExtra("data", fillPhotoSlots(data));
                                setResult(1508, intent);
                                AppManager.getInstance().removeActivity(AddShippingPhototsActivity.this);
                            }else {
                                ToastUtil.showShort(AddShippingPhototsActivity.this, "上传图片失败，请重试");
                            }
                        }
                    }
                }));
        // Registered against this activity so that onDestroy can unsubscribe it.
        SubscriptionManager.getInstance().addSubscription(this, subscription);
    }

    /**
     * 还原界面
     */
    private void resetImageView(int imgPos) {
        // Puts the camera placeholder back on the view for the given slot. An index outside 0 to 3
        // leaves every view unchanged.
        ImageView imagView = null;
        switch (imgPos) {
            case 0:
                imagView = imgHeadstock;
                break;
            case 1:
                imagView = imgTailstock;
                break;
            case 2:
                imagView = imgCarPhoto;
                break;
            case 3:
                imagView = imgCarCloss;
                break;
        }
        if (imagView != null) {
            imagView.setImageResource(R.mipmap.camera_xj1);
            imgHeadstock.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + resultCode + requestCode);
        // Picker results under request 6 are read from "select_result" and passed to the list
        // overload, which uses only the first item.
        if (requestCode == 6) {
            if (resultCode == RESULT_OK && data != null) {
                List<LocalMedia> selectList = (List<LocalMedia>) data
                        .getSerializableExtra("select_result");
                onSelectSuccess(selectList);
            }
        }

        // The preview returns the URIs to remove. Each one is converted back to the string form
        // stored in picture and compared with every slot, and each matching slot is set to "" and
        // its view reset.
        if (requestCode == 666) {
            if (resultCode == RESULT_OK && data != null) {
                List<Uri> list = (List<Uri>) data.getSerializableExtra("data");
                if (list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < picture.length; j++) {
                            LogUtil.i("delete  image   ====== " + list.get(i).toString());
                            Uri uri = list.get(i);
                            String path;
                            // http and https URIs are compared as full strings. Other URIs are
                            // compared by path, so a file URI built in previewPhotos from /x/y.jpg
                            // yields /x/y.jpg again and matches the stored slot.
                            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())){
                                path = uri.toString();
                            }else {
                                path = uri.getPath();
                            }
                            if (!TextUtils.isEmpty(picture[j]) && path.equals(picture[j])) {
                                picture[j] = "";
                                resetImageView(j);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSelectSuccess(LocalMedia media) {
        // The compressed path is shown in the slot's view and stored as the slot value, which
        // submitPhotos later uploads as a local file.
        switch (currentPotoPostion) {
            case 0:
                ImageHelper.loadRound(this, imgHeadstock, media.getCompressPath(), 8);
                picture[0] = media.getCompressPath();
                break;
            case 1:
                ImageHelper.loadRound(this, imgTailstock, media.getCompressPath(), 8);
                picture[1] = media.getCompressPath();
                break;
            case 2:
                ImageHelper.loadRound(this, imgCarPhoto, media.getCompressPath(), 8);
                picture[2] = media.getCompressPath();
                break;
            case 3:
                ImageHelper.loadRound(this, imgCarCloss, media.getCompressPath(), 8);
                picture[3] = media.getCompressPath();
                break;
        }
    }

    @Override
    public void onSelectSuccess(List<LocalMedia> result) {
        // A null or empty result is ignored, and only the first selected item fills the slot.
        if (result != null && result.size() > 0) {
            onSelectSuccess(result.get(0));
        }
    }
}
