/*
 * Feedback screen where the user enters text, an optional phone number and up to nine photos shown
 * in a grid. The grid's data is the static bitmaps list, whose last item is always an add-picture
 * icon. Camera or picker results are compressed, inserted just before that icon, and saved as JPEG
 * files whose paths go into the static imagePaths list at the same index. Submitting validates the
 * input, shows a loading dialog and calls FeedbackSender, which was given this activity as its
 * ResultCallback. onResult then posts Handler messages that dismiss the dialog or close the
 * screen.
 */
package com.nordelio.zhentian.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.PhotoActivity;
import com.nordelio.zhentian.activity.mine.callbacks.ResultCallback;
import com.nordelio.zhentian.activity.mine.feedback.FeedbackSender;
import com.nordelio.zhentian.activity.mine.photogrid.ReleasePhotoGridAdapter;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ImageCompressor;
import com.nordelio.zhentian.myutils.PhotoPopupWindow;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myview.CustomGridView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UseruggestActivity extends BaseTitleActivity implements ResultCallback {

    @BindView(R.id.ed_context_uggest)
    EditText edContextUggest;
    @BindView(R.id.gv_photo_uggest)
    CustomGridView gvPhotoUggest;
    @BindView(R.id.ed_phone_uggest)
    EditText edPhoneUggest;
    @BindView(R.id.lin_choose_city_name_release_content)
    LinearLayout linChooseCityNameReleaseContent;
    @BindView(R.id.bt_submit_uggest)
    Button btSubmitUggest;
    FeedbackSender presenter;
    ToastDialog loadingDialog;
    ReleasePhotoGridAdapter photoAdapter;
    /**
     * Grid data source, with the add-picture icon as its last element. Being static, it is shared
     * by all instances and reset in onCreate.
     */
    public static List<Bitmap> bitmaps;
    /**
     * Set when a photo cell opened PhotoActivity, so onResume knows to append a fresh add icon
     * once.
     */
    boolean returnedFromPhoto = false;
    /**
     * Paths of the saved JPEG copies. Index k here matches bitmaps index k, because both are
     * inserted at the position just before the icon.
     */
    public static List<String> imagePaths;


    /**
     * Created during construction on the main thread, so its messages run there. This lets the
     * worker thread in onResult trigger UI changes: 1 refreshes the grid, 2 dismisses the dialog,
     * and 3 dismisses it and finishes the activity.
     */
    Handler handler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    photoAdapter.notifyDataSetChanged();//刷新数据源
                    break;
                case 2://关闭加载框
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
                case 3://关闭加载框并关闭页面
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    AppManager.getInstance().finishActivity(UseruggestActivity.this);
                    break;
            }
        }
    };
    /**
     * Creates an empty file in the app's external Pictures directory. createTempFile inserts a
     * generated unique part between the prefix and the ".jpg" suffix, so repeated calls never
     * reuse a name.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */);
        return image;
    }

    /**
     * Code 10000 is handled as success, and any other code dismisses the dialog and shows a toast.
     * The 1.5 s wait runs on its own thread so the main thread isn't blocked. Message 3 then does
     * the UI work back on the main thread.
     */
    @Override
    public void onResult(int code, String message) {
        if (code == 10000) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(1500);
                        handler.sendEmptyMessage(3);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            handler.sendEmptyMessage(2);
            ToastUtils.getInstance().show(this, "");
        }
    }

    /**
     * Copies the adapter's current list into temp so new bitmaps can be inserted ahead of the
     * trailing add icon before the adapter is reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取原本数据源
        List<Bitmap> temp = new ArrayList<>();
        temp.addAll(photoAdapter.datasource);
        if (requestCode == 1010) {
            try {
                // The camera photo's file path was stored in PhotoPopupWindow.currentPhotoPath
                // before the capture was launched.
                Bitmap bitmap = ImageCompressor.getInstance().compressFile(PhotoPopupWindow.currentPhotoPath);

                // p is the icon's index, and inserting there pushes the icon to the end. For
                // example, with [a, icon], p = 1 and the list becomes [a, new, icon], while
                // imagePaths goes from [pathA] to [pathA, newPath].
                int p = temp.size() - 1;
                temp.add(p, bitmap);
                //刷新数据源
                photoAdapter.addAll(temp, true);
                handler.sendEmptyMessage(1);

                // The compressed bitmap is written out at JPEG quality 100, and this copy's path,
                // not the camera original's, is what gets uploaded.
                File file = createImageFile();
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 写入数据流
                String surl = file.getAbsolutePath();
                //获取列表图片路径
                imagePaths.add(p, surl);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 17 && null != data) {
            // "select_result" carries the file paths chosen in the picker, and each one is handled
            // like a camera photo.
            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            for (int k = 0;k< resultList.size();k++){
                Bitmap bitmap = null;
                try {
                    bitmap = ImageCompressor.getInstance().loadSampledBitmap(resultList.get(k));
                } catch (IOException e) {
                    e.printStackTrace();
                    // an unreadable photo is left out
                    continue;
                }
                // temp grows on each pass, so i moves forward with it. Picking two photos with
                // temp = [icon] gives i = 0, then i = 1, ending as [b1, b2, icon], and imagePaths
                // gets indices 0 and 1.
                int i = temp.size()-1;
                temp.add(i,bitmap);
                File file = null;
                try {
                    file = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    // a photo that can't be copied is left out too
                    temp.remove(i);
                    continue;
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 写入数据流
                String surl = file.getAbsolutePath();
                //获取列表图片路径
                imagePaths.add(i, surl);
            }
            // The adapter is reloaded and refreshed once, after every picked photo has been
            // processed.
            photoAdapter.addAll(temp, true);
            handler.sendEmptyMessage(1);


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useruggest);
        AppManager.getInstance().addActivity(this);
        getBaseHeadView().showTitle("").showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishActivity(UseruggestActivity.this);
            }
        });
        
        presenter = new FeedbackSender(this);
        // Both static lists start empty on each creation. The add icon becomes the only grid item,
        // so bitmaps.size() - 1 indexes it.
        bitmaps = new ArrayList<>();
        imagePaths = new ArrayList<>();
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_focused);//获取图片资源
        UseruggestActivity.bitmaps.add(bitmap1);
        photoAdapter = new ReleasePhotoGridAdapter(UseruggestActivity.this, bitmaps);
        gvPhotoUggest.setAdapter(photoAdapter);
        gvPhotoUggest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int i, long id) {
                //判断是否是拍照按钮
                if (i == UseruggestActivity.bitmaps.size() - 1 && i < 9) {
                    new PhotoPopupWindow(UseruggestActivity.this, gvPhotoUggest, bitmaps.size());//弹出popuwindow
                } else {
                    // Any other cell opens PhotoActivity with the tapped index under the "" key.
                    // The flag makes onResume restore the icon afterwards.
                    returnedFromPhoto = true;
                    Intent intent=new Intent(UseruggestActivity.this,PhotoActivity.class);
                    intent.putExtra("frome","UseruggestActivity");
                    intent.putExtra("",i);
                    startActivity(intent);

                }
            }
        });

    }

    /**
     * Runs only after a visit to PhotoActivity. It appends a new add icon to the end of bitmaps
     * and reloads the grid from that list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (returnedFromPhoto){
            returnedFromPhoto = false;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_focused);
            UseruggestActivity.bitmaps.add(bitmap);
            photoAdapter.addAll(bitmaps, true);
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Empty feedback text stops with a toast. The phone passes when it is blank or fully matches
     * the pattern.
     */
    @OnClick(R.id.bt_submit_uggest)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit_uggest:
                String context = edContextUggest.getText().toString();
                if (context == null || context.isEmpty()) {
                    ToastUtils.getInstance().show(UseruggestActivity.this,"");
                    return;
                }
                String phone = edPhoneUggest.getText().toString();

                Pattern pattern = Pattern.compile("");
                Matcher matcher = pattern.matcher(phone);
                if (TextUtils.isEmpty(phone) || matcher.matches()) {
                    // The dialog can't be dismissed by the user. It stays until onResult posts
                    // message 2 or 3.
                    loadingDialog = new ToastDialog(UseruggestActivity.this);
                    loadingDialog.setDismissible(false);
                    loadingDialog.setMessage("");
                    loadingDialog.show();
                    // With no attached photos only the text and phone are sent. Otherwise
                    // uploadImages gets the saved paths and the current user id, and both calls
                    // report back through onResult.
                    if (imagePaths.size() == 0) {
                        presenter.submitFeedback(context, phone,"");
                    } else {
                        presenter.uploadImages(imagePaths, UserSession.getInstance().getUserId(), context, phone);
                    }
                } else {
                    ToastUtils.getInstance().show(UseruggestActivity.this,"");
                }
                break;
        }
    }
}
