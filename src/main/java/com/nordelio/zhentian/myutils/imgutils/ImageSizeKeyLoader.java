/*
 * Glide URL loader for ImageSizeKey models: each request asks the model to build its URL from the
 * target width and height in pixels.
 */
package com.nordelio.zhentian.myutils.imgutils;

import android.content.Context;

public class ImageSizeKeyLoader extends com.bumptech.glide.load.model.stream.BaseGlideUrlLoader<com.nordelio.zhentian.myutils.imgutils.ImageSizeKey> {
    public ImageSizeKeyLoader(Context context) {
        super(context);
    }

    @Override
    protected String getUrl(com.nordelio.zhentian.myutils.imgutils.ImageSizeKey model, int width, int height) {
        return model.createKey(width,height);
    }
}
