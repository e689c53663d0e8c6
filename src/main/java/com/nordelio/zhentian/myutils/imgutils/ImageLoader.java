/*
 * Builds one Glide request per call and sends the result into the given ImageView. The url is
 * loaded first, then each ImageOptions setting adds a step to the builder. An optional
 * LoadCallback is wrapped as a Glide RequestListener. Nothing is kept between calls, and options
 * or callback may be null.
 */
package com.nordelio.zhentian.myutils.imgutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads an image url into an ImageView with Glide, applying the ImageOptions (error image,
 * thumbnail scale, size, cache) and reporting the outcome to an optional LoadCallback.
 */
public class ImageLoader {

    /**
     * A null context (the screen is gone) loads nothing.
     */
    public static void displayImage(String url, Context context, ImageView imageView,
                                    ImageOptions options, final LoadCallback callback) {
        if (context == null || imageView == null) {
            return;
        }
        // Glide.with(context) ties the request to that context's lifecycle. Each builder step
        // returns a builder that must be reassigned to take effect.
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        if (options != null) {
            // An error image of 0 means none, so a resource id is set only when it is non-zero.
            if (options.getErrorImage() != 0) {
                request = request.error(options.getErrorImage());
            }
            // Only a fraction strictly between 0 and 1 is used. With 0.5, a half-size version
            // shows while the full image loads; 0 or 1 adds no thumbnail.
            if (options.getScale() > 0 && options.getScale() < 1) {
                request = request.thumbnail(options.getScale());
            }
            // Both sides must be positive, as in 200 by 100 px; if either side is zero, Glide
            // sizes the image itself.
            if (options.getWidth() > 0 && options.getHeight() > 0) {
                request = request.override(options.getWidth(), options.getHeight());
            }
            // Turning the cache off skips both the memory cache and the disk cache, so every call
            // fetches the url again.
            if (!options.isCacheEnabled()) {
                request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            }
        }
        if (callback != null) {
            request = request.listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                           boolean isFirstResource) {
                    callback.onFailure(e, model);
                    // Returning false lets Glide go on with its own failure handling, so the error
                    // image still shows after onFailure.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model,
                                               Target<GlideDrawable> target, boolean isFromMemoryCache,
                                               boolean isFirstResource) {
                    callback.onComplete();
                    // Returning false lets Glide still put the drawable into the view after
                    // onComplete.
                    return false;
                }
            });
        }
        request.into(imageView);
    }
}
