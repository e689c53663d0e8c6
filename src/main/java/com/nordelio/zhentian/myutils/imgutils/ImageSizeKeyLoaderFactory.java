/*
 * Factory that gives Glide a new ImageSizeKeyLoader for ImageSizeKey-to-InputStream loads.
 * CustomGlideModule registers it, and it holds no state, so teardown has nothing to release.
 */
package com.nordelio.zhentian.myutils.imgutils;

import android.content.Context;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

public class ImageSizeKeyLoaderFactory implements ModelLoaderFactory<ImageSizeKey, InputStream> {
    @Override
    public ModelLoader<ImageSizeKey, InputStream> build(
            Context context, com.bumptech.glide.load.model.GenericLoaderFactory factories) {
        return new ImageSizeKeyLoader(context);
    }

    @Override
    public void teardown() {
    }
}
