package com.nordelio.zhentian.libs.donkingliang.imageselector.util;

import android.app.Activity;

import com.nordelio.zhentian.libs.donkingliang.imageselector.ImageSelectorActivity;

/**
 * 打开本地相册选择页的util
 */
public class ImageSelectorLauncher {

    /**
     * activity调用方式
     *  @param activity    activity实例
     * @param requestCode 请求码
     * @param showCamera  是否显示【拍照】按钮
     * @param maxSelect   最多选择张数
     */
    public static void start(Activity activity, int requestCode, boolean showCamera, int maxSelect) {
        // All four arguments are passed through unchanged, and this class adds no checks of its
        // own.
        ImageSelectorActivity.start(activity, requestCode, showCamera, maxSelect);
    }
}
