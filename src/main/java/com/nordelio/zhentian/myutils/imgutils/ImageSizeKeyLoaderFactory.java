package com.nordelio.zhentian.myutils.imgutils;

import android.content.Context;

import com.bumptech.glide.load.b.l;
import com.bumptech.glide.load.b.m;

import java.io.InputStream;

public class ImageSizeKeyLoaderFactory implements m<ImageSizeKey, InputStream> {
    @Override
    public l<ImageSizeKey, InputStream> a(
            Context context, com.bumptech.glide.load.b.c factories) {
        // Each call creates a new loader bound to the given context.
        return new ImageSizeKeyLoader(context);
    }

    /**
     * Holds no state, so there is nothing to release.
     */
    @Override
    public void a() {
    }
}
