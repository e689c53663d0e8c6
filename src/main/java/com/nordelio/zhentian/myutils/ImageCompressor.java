/*
 * Decodes image files into smaller Bitmaps. compressFile reads only the bounds first, picks an
 * integer sample size against a 720x1280 target and decodes the file. It then re-encodes the
 * result as JPEG at falling quality until it fits 500 KB and decodes those bytes.
 * loadSampledBitmap instead picks a power-of-two sample size that keeps both sides at or below
 * 1000 px.
 */
package com.nordelio.zhentian.myutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageCompressor {

    /**
     * One shared instance. The private constructor means getInstance always returns this object.
     */
    public static final ImageCompressor INSTANCE = new ImageCompressor();

    private ImageCompressor(){
    }

    public static ImageCompressor getInstance(){
        return INSTANCE;
    }

    /**
     * @param filePath 文件路径 ，压缩后可以自行处理
     * @return 压缩后的Bitmap
     */
    public Bitmap compressFile(String filePath){
        BitmapFactory.Options options= new BitmapFactory.Options();
        // In bounds-only mode no pixels are decoded; only outWidth and outHeight are filled.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath,options);
        options.inJustDecodeBounds = false;

        int w = options.outWidth;
        int h = options.outHeight;

        int width = 720;
        int height = 1280;

        int ratio = 1;
        // Wide or square images scale by width and tall images by height, using integer division.
        // For example, 3000x2000 gives 3000/720 = 4, and 1000x3000 gives 3000/1280 = 2. Images
        // within the target keep a ratio of 1.
        if(w >= h && w > width){
            ratio = (int)(options.outWidth/width);
        }else if(w < h && h > height) {
            ratio = (int)(options.outHeight/height);
        }
        if( ratio <= 0 ){
            ratio = 1;
        }
        options.inSampleSize = ratio;

        bitmap = BitmapFactory.decodeFile(filePath,options);
        return compressToLimit(bitmap);
    }

    private Bitmap compressToLimit(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        // Because the loop divides by 1024 using integers, it ends once the JPEG is under 513,024
        // bytes. Quality is lowered only after each encode, so the first loop pass encodes at 100
        // again, then at 90, 80 and so on.
        while (baos.toByteArray().length / 1024 > 500) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        // The returned Bitmap is decoded from the compressed bytes, so it carries the JPEG quality
        // loss.
        bitmap = BitmapFactory.decodeStream(bais, null, null);
        return bitmap;
    }


    //加载 Bitmap，最大尺寸 1000x1000
    public static Bitmap loadSampledBitmap(String path) throws IOException {
        // The stream is opened twice because the bounds pass consumes it. The first stream is
        // closed before the second is opened.
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bis, null, options);
        bis.close();

        int scale = 0;
        // Example: 4000x3000 needs scale 2 (4000>>2 = 1000), so inSampleSize 4 gives about
        // 1000x750.
        while ((options.outWidth >> scale > 1000) || (options.outHeight >> scale > 1000)) {
            scale++;
        }
        bis = new BufferedInputStream(new FileInputStream(new File(path)));
        options.inSampleSize = (int) Math.pow(2, scale);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeStream(bis, null, options);
    }
}
