package com.nordelio.zhentian.myutils.imgutils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 图片配置
 *
 */

public class ImageOptions {
    private String url;              // 地址
    private int width;             // 宽
    private int height;           // 高
    private boolean circle;         // 圆形
    private int radius;          // 圆角
    /**
     * Defaults to 0 unless set through the builder.
     */
    private float scale; // 大图缩放
    private int errorImage;      // 加载失败时显示的图片

    private boolean centerCrop;     // 是否裁剪适应 mCenter
    private boolean crossFade;     // 动画渐变
    private boolean cacheEnabled = true; // 是否开启缓存,默认true

    /**
     * The constructor overwrites these initial values with the builder's, so only the builder's
     * defaults take effect.
     */
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;    // glide图片缓存策略
    private Priority priority = Priority.HIGH;                      // 优先级 : LOW NORMAL HIGH

    /**
     * Copies every builder field, so changing the builder afterwards does not alter an instance
     * that is already built.
     */
    public ImageOptions(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.cacheEnabled = builder.cacheEnabled;
        this.radius = builder.radius;
        this.circle = builder.circle;
        this.crossFade = builder.crossFade;
        this.centerCrop = builder.centerCrop;
        this.diskCacheStrategy = builder.diskCacheStrategy;
        this.priority = builder.priority;
        this.scale = builder.scale;
        this.errorImage = builder.errorImage;
        this.url = builder.url;
    }

    public int getErrorImage() {
        return errorImage;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public int getRadius() {
        return radius;
    }

    public boolean isCircle() {
        return circle;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Only scale, height and errorImage have setters. Every other field keeps its default here: url null,
     * width and radius 0, circle, crossFade and centerCrop false, cache on, disk strategy ALL,
     * priority HIGH.
     */
    public static class Builder {
        private String url;
        private int width;             // 宽
        private int height;           // 高
        private int radius;          // 圆角
        private boolean circle;         // 圆形
        private boolean crossFade;     // 动画渐变
        private float scale; // 大图缩放
        private int errorImage;

        private boolean centerCrop;     // 是否裁剪适应 mCenter
        private boolean cacheEnabled = true; // 是否开启缓存,默认true

        private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;    // glide图片缓存策略
        private Priority priority = Priority.HIGH;                      // 优先级 : LOW NORMAL HIGH

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }


        public Builder errorImage(int errorImage) {
            this.errorImage = errorImage;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
