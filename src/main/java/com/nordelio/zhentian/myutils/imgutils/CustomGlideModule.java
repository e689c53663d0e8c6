package com.nordelio.zhentian.myutils.imgutils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.i;
import com.bumptech.glide.j;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.b.g;
import com.bumptech.glide.load.engine.b.h;

import java.io.File;
import java.io.InputStream;

public class CustomGlideModule implements com.bumptech.glide.d.a  {
    @Override
    public void a(final Context context, j builder) {
        builder.a(DecodeFormat.PREFER_ARGB_8888);

        com.bumptech.glide.load.engine.b.j memorySizeCalculator = new com.bumptech.glide.load.engine.b.j(context);
        int defaultMemoryCacheSize = memorySizeCalculator.a();
        int defaultBitmapPoolSize = memorySizeCalculator.b();

        // 内存缓存和图片池共用同一大小
        int customMemoryCacheSize = (int) (1.2 * defaultBitmapPoolSize);

        builder.a(new h(customMemoryCacheSize));
        builder.a(new com.bumptech.glide.load.engine.a.f(customMemoryCacheSize));


        // 10 * 1024 * 1024 is 10485760 bytes.
        builder.a(new g(context,10 * 1024 * 1024));//内部cache 10M

        builder.a(new com.bumptech.glide.load.engine.b.f(context,10 * 1024 * 1024));//外部磁盘缓存 10M

        String downloadDirectoryPath = Environment.getDownloadCacheDirectory().getPath();
        builder.a(new com.bumptech.glide.load.engine.b.d(downloadDirectoryPath, defaultMemoryCacheSize));//指定外部路径

        builder.a(new com.bumptech.glide.load.engine.b.a.a_2() {
            @Override
            public com.bumptech.glide.load.engine.b.a a() {
                // If getExternalCacheDir returns null, this File is just the relative name. The
                // result of mkdirs is ignored.
                File file = new File(context.getExternalCacheDir(),"zhentian_dir");
                file.mkdirs();
                int diskCacheSize = 10 * 1024 * 1024;
                return  com.bumptech.glide.load.engine.b.e.a(file,diskCacheSize);
            }
        });

    }
    @Override
    public void a(Context context, i glide) {
        // ImageSizeKey models are paired with InputStream and the factory below.
        glide.a(ImageSizeKey.class, InputStream.class, new ImageSizeKeyLoaderFactory());
    }
}
