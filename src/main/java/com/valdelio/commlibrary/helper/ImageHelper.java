/*
 * Static helpers that start Glide requests for a URL into an ImageView. The rounded variant chains
 * two bitmap transformations: a centre crop to the view's size and then a private transformation
 * that redraws the bitmap through a rounded-rectangle shader. The pause and resume calls act on
 * every request of the given context, which suits stopping loads while a list flings. A null or
 * unloadable URL follows Glide's own error handling, with the placeholder shown in the variant
 * that sets one.
 */
package com.valdelio.commlibrary.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Image loading through Glide (3.x): plain, with a placeholder, or centre-cropped with rounded
 * corners; plus pausing and resuming a context's requests while a list flings.
 */
public class ImageHelper {

    public static void loadImage(Context context, ImageView imageView, String url) {
        // Glide.with(context) binds the request to that context's lifecycle, so pass the screen's
        // activity or fragment context.
        Glide.with(context).load(url).into(imageView);
    }

    /** placeholderId shows while loading and when the image cannot be loaded. */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholderId) {
        // The same resource serves as loading and error image, so a failed load looks like one
        // still waiting.
        Glide.with(context).load(url).placeholder(placeholderId).error(placeholderId).into(imageView);
    }

    /** Centre-cropped to the view, corners rounded with radius pixels. */
    public static void loadRound(Context context, ImageView imageView, String url, int radius) {
        // CenterCrop runs first, so the rounding is cut from the bitmap already cropped to the
        // view's size and the radius is not scaled afterwards.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new RoundTransformation(context, radius))
                .into(imageView);
    }

    public static void pauseRequests(Context context) {
        // Pauses every pending request of this context; they stay paused until resumeRequests is
        // called for the same context.
        Glide.with(context).pauseRequests();
    }

    public static void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /** Draws the bitmap with rounded corners of the given radius (pixels). */
    private static class RoundTransformation extends BitmapTransformation {
        /**
         * Radius in pixels of the output bitmap, used for both the x and y corner radius.
         */
        private final int radius;

        RoundTransformation(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The input's own size is used, not outWidth and outHeight, because the crop before it
            // has already produced the target size.
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // Reuses a pooled bitmap of the same size when there is one and allocates a new one
            // otherwise.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP is safe here because the rectangle drawn matches the bitmap exactly, so no
            // edge pixel is ever stretched.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Example: a 200x100 bitmap with radius 16 keeps everything except four 16-pixel
            // corner arcs, which become transparent.
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide 3 uses this id in its cache key; the radius is part of it so images rounded
            // with different radii are not confused.
            return "commlib.RoundTransformation:" + radius;
        }
    }
}
