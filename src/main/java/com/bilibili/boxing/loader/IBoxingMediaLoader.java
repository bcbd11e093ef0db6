/*
 * Draws a media item's thumbnail or full image into an ImageView at the requested size. The
 * full-image call reports its result through IBoxingCallback.
 */
package com.bilibili.boxing.loader;

import android.net.Uri;
import android.widget.ImageView;

/**
 * 加载媒体缩略图/原图到 ImageView
 */
public interface IBoxingMediaLoader {

    void displayThumbnail(ImageView img, Uri uri, int width, int height);

    void displayRaw(ImageView img, Uri uri, int width, int height, IBoxingCallback callback);
}
