package com.android.base.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads images into views or as bitmaps; {@link ImageLoaderHolder} hands out the one in use.
 */
public interface ImageLoader {

    void displayImage(ImageView img, String url, DisplayConfig config);

    void prefetch(Context context, ImageSource source);

    void displayUrl(ImageView img, String url);

    void displayRequest(ImageView img, ImageSource source);

    void loadBitmap(Context context, ImageSource source, boolean cache, int width, int height, LoadCallback<Bitmap> callback);
}
