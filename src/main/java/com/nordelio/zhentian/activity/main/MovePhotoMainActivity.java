/*
 * Full-screen viewer for one image: the "urls" intent extra is loaded into a zoomable PhotoView
 * through ImageLoader, and a tap on the photo closes the activity through AppManager.
 */
package com.nordelio.zhentian.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.imgutils.ImageLoader;
import com.nordelio.zhentian.myutils.imgutils.ImageOptions;

import java.lang.ref.WeakReference;

public class MovePhotoMainActivity extends Activity {

    @BindView(R.id.ph_view)
     PhotoView phView;
     String photoUrl = "";
     private ImageOptions photoOptions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_photo_main);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        intent.getIntExtra("ishttp", 0);
        photoUrl = intent.getStringExtra("urls");
        // A failed load shows the loadfail image in place of the photo; the 0.2 scale goes to
        // ImageLoader unchanged.
        photoOptions = new ImageOptions.Builder().errorImage(R.mipmap.loadfail).scale(0.2f).build();
        ImageLoader.displayImage(photoUrl,new WeakReference<Context>(this).get(),phView, photoOptions, null);
        //添加点击监听
        phView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView imageView, float x, float y) {
                // Only taps on the photo close the viewer. AppManager finishes it here, having
                // recorded it in onCreate.
                AppManager.getInstance().finishActivity(MovePhotoMainActivity.this);
            }
        });
    }
}
