/*
 * Lets the user view their current head image, pick or shoot a new one, upload it and wait for the
 * result. A header button asks for camera and storage permissions, then shows a dialog that opens
 * the picture library's gallery or camera. The chosen compressed file goes to UpPhotoPresenter and
 * is shown at once as a preview, under a blocking progress dialog. When the presenter reports
 * success through onUploadResult, a background thread rewrites this user's head image in every
 * locally stored group membership. uiHandler then closes the dialog on the main thread; on failure
 * it shows a toast.
 */
package com.nordelio.zhentian.activity.mine.personalsettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.mine.personalsettings.presenter.UpPhotoPresenter;
import com.nordelio.zhentian.activity.mine.personalsettings.view.UpPhotoView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;

import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;
import mysql.com.Group;
import mysql.com.GroupMember;

/**
 * Receives picture selections as the library's result callback and upload results as the
 * presenter's view.
 */
public class UpPhotoMainActivity extends BaseTitleActivity implements PictureConfig.OnSelectResultCallback,UpPhotoView {
    /**
     * Filled by the generated view binding; shows the session's head image first, then the local
     * preview of a newly chosen file.
     */
    @BindView(R.id.img_touxiang_up)
    PhotoView imgTouxiang;

    /**
     * Stays null until the first upload, so every dismiss call checks for null; it may be
     * dismissed by uiHandler or by the five-second timer in uploadHeadImage, whichever runs first.
     */
    ToastDialog progressDialog;
    /**
     * Created in initData; uploadHeadImage relies on it being set before any selection arrives.
     */
    UpPhotoPresenter presenter=null;

    /**
     * 更新群聊成员头像
     */
    private void updateMemberHeadImg(){
        // Reads the id and head image from the session, which the presenter updates before calling
        // onUploadResult, so the new URL is the one written here.
        String userId= UserSession.getInstance().getUserId();
        String headImg=UserSession.getInstance().getHeadImg();

        //更新常规群
        List<Group> groups=DatabaseManager.getInstance().getAllGroups();
        // Groups where this user has no member row return null and are skipped; only the user's
        // own rows are changed.
        for(Group g:groups){
            GroupMember member=DatabaseManager.getInstance().getGroupMember(g.getGroup_id(),userId);
            if(member!=null){
                member.setHead_img(headImg);
                DatabaseManager.getInstance().saveGroupMember(member);
            }
        }

        //更新功能群
        List<FunctionalGroup> fGroups=DatabaseManager.getInstance().getAllFunctionalGroups();
        // Same pass for functional groups, which keep their members in a separate table.
        for(FunctionalGroup fg:fGroups){
            FunctionalGroupMember fMember=DatabaseManager.getInstance().getFunctionalGroupMember(fg.getGroup_id(),userId);
            if(fMember!=null){
                fMember.setHead_img(headImg);
                DatabaseManager.getInstance().saveFunctionalGroupMember(fMember);
            }
        }
    }

    /**
     * A Handler built without a Looper binds to the thread that creates it, here the activity's
     * main thread, so worker threads post what values here instead of touching views: 1 closes the
     * dialog, 2 closes the page, 3 closes it and shows a failure toast.
     */
    Handler uiHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    //去掉对话框
                    if(progressDialog!=null) progressDialog.dismiss();
                    break;
                case 2:
                    //关闭页面
                    AppManager.getInstance().finishActivity(UpPhotoMainActivity.this);
                    break;
                case 3:
                    //去掉对话框
                    if(progressDialog!=null) progressDialog.dismiss();
                    ToastUtils.getInstance().show(UpPhotoMainActivity.this,"操作失败！");
                    break;
            }
        }
    };

    @Override
    public void onUploadResult(int code,String msg){
        // 10000 is the success code the presenter passes through from the server response.
        if(code==10000){
            // The database writes run off the main thread; the 1.5 second pause keeps the dialog
            // up before message 1 closes it, and the activity's result is set to 12031 afterwards.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        updateMemberHeadImg();
                        Thread.sleep(1500);
                        uiHandler.sendEmptyMessage(1);
                        setResult(12031);
                    }catch (InterruptedException e){
                        e.printStackTrace();
                    }
                }
            }.start();
        }else {
            // Any other code only closes the dialog and shows the failure toast; the preview
            // already loaded stays visible.
            uiHandler.sendEmptyMessage(3);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_photo_main);
        // Registering with AppManager lets finishActivity and finishAllActivity close this screen.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    public void initData() {
        presenter=new UpPhotoPresenter(this);
    }

    @Override
    public void initListener() {
        // The right header button is the only way into the photo chooser.
        getBaseHeadView().showHeadRightImageButton(R.drawable.icon_nav_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoChooser();
            }
        });
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            AppManager.getInstance().finishActivity(UpPhotoMainActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        getBaseHeadView().showTitle("头像");
        /**
         * 显示用户头像
         */
        Glide.with(this)
                .load(UserSession.getInstance().getHeadImg())
                .asBitmap()
                .into(imgTouxiang);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 6 with RESULT_OK and a non-null intent; the picked media are
        // read from the "select_result" extra.
        if (requestCode == 6 && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> medias = (List<LocalMedia>) data.getSerializableExtra("select_result");
            // A null or empty list is ignored; otherwise only the first item's compressed file is
            // uploaded.
            if (medias != null && medias.size() > 0) {
                String path = medias.get(0).getCompressPath();
                uploadHeadImage(path);
            }
        }
    }

    private void showPhotoChooser() {
        // Uses request code 2200; if permission is denied, only a toast appears and no dialog
        // opens.
        performRequestPermissions("应用需要获取相机权限",new String[]{"android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"},
                2200, new PermissionsResultListener() {
                    @Override
                    public void onPermissionDenied() {
                        ToastUtil.showShort(UpPhotoMainActivity.this,"应用没有打开相机权限, 请在系统设置中打开");
                    }

                    @Override
                    public void onPermissionGranted() {
                        // A maximum of one item, 1:1 cropping and compression to at most 1024*500
                        // = 512000 from setMaxB shape the file that gets uploaded.
                        final FunctionOptions options = new FunctionOptions.Builder()
                        .setType(1)//图片or视频
                        .setSelectMode(2)//单选or多选
                        .setMaxSelectNum(1)
                        .setImageSpanCount(3)//每行显示个数
                        .setEnablePreview(true)
                        .setEnableSource(true)
                        .setShowCamera(true)
                        .setCompress(true)
                        .setCompressFlag(2)
                        .setCompressQuality(1)
                        .setMaxB(1024*500)
                        .setIsCrop(true)
                        .setPreviewVideo(true)
                        .setAspectRatio(1,1)
                        .create();

                        final View view = LayoutInflater.from(MyApp.instance).inflate(R.layout.up_photo_dailog,null,false);
                        final CustomDialog dialog = new CustomDialog(UpPhotoMainActivity.this);
                        dialog.setContentView(view);
                        dialog.show();
                        // initWindow is called after show, once the dialog's window exists.
                        dialog.initWindow();
                        view.findViewById(R.id.tv_upphoto_dailog).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The gallery path passes this activity as the selection callback,
                                // so the result arrives in onSelectSuccess(LocalMedia).
                                PictureConfig.getInstance().init(options).openPhoto(UpPhotoMainActivity.this,UpPhotoMainActivity.this);
                            }
                        });
                        view.findViewById(R.id.tv_camer_dailog).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The camera path uses the same options but passes no selection
                                // callback.
                                PictureConfig.getInstance().init(options).startOpenCamera(UpPhotoMainActivity.this);
                            }
                        });
                    }
                });
    }

    @Override
    public void onSelectSuccess(LocalMedia media) {
        // Uploads the compressed file rather than the original.
        uploadHeadImage(media.getCompressPath());
    }

    @Override
    public void onSelectSuccess(List<LocalMedia> medias) {

    }

    private void uploadHeadImage(String filePath){
        // Starts the upload first, then shows the local file scaled to the view's current width
        // and height as an immediate preview.
        presenter.uploadPhoto(filePath, UserSession.getInstance().getUserId());
        Glide.with(this)
                .load(filePath)
                .override(imgTouxiang.getWidth(),imgTouxiang.getHeight())
                .into(imgTouxiang);

        //显示更新中对话框
        progressDialog=new ToastDialog(this);
        progressDialog.setDismissible(false);
        progressDialog.setMessage("正在上传...");
        progressDialog.show();
        // Closes the dialog after five seconds whether or not a result has arrived, so a request
        // that never answers does not leave the screen blocked.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try{
                    Thread.sleep(1000*5);
                    if(progressDialog!=null) progressDialog.dismiss();
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
