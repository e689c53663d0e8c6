/*
 * Glide module that sets the decode format and cache sizes while Glide is built, and registers a
 * loader so ImageSizeKey models can be fetched as input streams. The disk cache factory passed
 * last keeps its files in a zhentian_dir folder under the app's external cache directory.
 */
package com.nordelio.zhentian.myutils.imgutils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import java.io.File;
import java.io.InputStream;

public class CustomGlideModule implements com.bumptech.glide.module.GlideModule  {
    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {
        // ARGB_8888 keeps full color and alpha at 4 bytes per pixel.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);

        com.bumptech.glide.load.engine.cache.MemorySizeCalculator memorySizeCalculator = new com.bumptech.glide.load.engine.cache.MemorySizeCalculator(context);
        int defaultMemoryCacheSize = memorySizeCalculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = memorySizeCalculator.getBitmapPoolSize();

        // 内存缓存和图片池共用同一大小
        int customMemoryCacheSize = (int) (1.2 * defaultBitmapPoolSize);

        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool(customMemoryCacheSize));


        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,10 * 1024 * 1024));//内部cache 10M

        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory(context,10 * 1024 * 1024));//外部磁盘缓存 10M

        String downloadDirectoryPath = Environment.getDownloadCacheDirectory().getPath();
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(downloadDirectoryPath, defaultMemoryCacheSize));//指定外部路径

        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskCache.Factory() {
            @Override
            public com.bumptech.glide.load.engine.cache.DiskCache build() {
                // Runs when Glide asks for its disk cache. mkdirs creates the folder if it is
                // absent and its result is not checked, and the wrapper caps the cache at 10 *
                // 1024 * 1024 = 10,485,760 bytes.
                File file = new File(context.getExternalCacheDir(),"zhentian_dir");
                file.mkdirs();
                int diskCacheSize = 10 * 1024 * 1024;
                return  com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.get(file,diskCacheSize);
            }
        });

    }
    @Override
    public void registerComponents(Context context, Glide glide) {
        // Lets Glide load any ImageSizeKey model as an InputStream through ImageSizeKeyLoader.
        glide.register(ImageSizeKey.class, InputStream.class, new ImageSizeKeyLoaderFactory());
    }
}
