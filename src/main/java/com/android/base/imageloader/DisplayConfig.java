/*
 * A mutable options object for ImageLoader.displayImage, built with create() and the chained
 * setter, then read back through the getters. By default both caches are on and both placeholders
 * are -1. Scale type, transform, radius, size and thumbnail start at zero, a value none of the
 * documented codes names.
 */
package com.android.base.imageloader;

import android.graphics.drawable.Drawable;

/**
 * How an image is shown: caching, scale type (1 center crop, 2 fit center), transform (1 none,
 * 2 circle, 3 rounded corners), placeholders (-1 for none), size and thumbnail fraction.
 */
public class DisplayConfig {

    /**
     * Both cache flags start true and have no setter, so every config asks for disk and memory
     * caching.
     */
    private boolean cacheDisk = true;
    private boolean cacheMemory = true;
    private int scaleType;
    private int transform;
    private int roundedCornersRadius;
    private int errorPlaceholder = -1;
    private Drawable errorDrawable;
    private int loadingPlaceholder = -1;
    private Drawable loadingDrawable;
    private int width;
    private int height;
    private float thumbnail;

    public static DisplayConfig create() {
        return new DisplayConfig();
    }

    /**
     * Returns this so the call chains after create(); -1 means no error placeholder.
     */
    public DisplayConfig setErrorPlaceholder(int errorPlaceholder) {
        this.errorPlaceholder = errorPlaceholder;
        return this;
    }

    public boolean isCacheDisk() {
        return cacheDisk;
    }

    public boolean isCacheMemory() {
        return cacheMemory;
    }

    public int getScaleType() {
        return scaleType;
    }

    public int getTransform() {
        return transform;
    }

    public int getRoundedCornersRadius() {
        return roundedCornersRadius;
    }

    public int getErrorPlaceholder() {
        return errorPlaceholder;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public int getLoadingPlaceholder() {
        return loadingPlaceholder;
    }

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getThumbnail() {
        return thumbnail;
    }
}
