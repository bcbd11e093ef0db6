/*
 * Process-wide holder of the image loader that picker screens use for thumbnails and full images.
 * init installs the loader. Until then both display calls do nothing, and the raw callback is
 * never invoked.
 */
package com.bilibili.boxing;

import android.net.Uri;
import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;

/**
 * 选择器使用的图片加载器, 由 init 设置
 */
public class BoxingMediaLoader {

    /**
     * Created eagerly with the class, so getInstance needs no locking.
     */
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();

    private IBoxingMediaLoader loader;

    private BoxingMediaLoader() {
    }

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        this.loader = loader;
    }

    public void displayThumbnail(ImageView img, Uri uri, int width, int height) {
        if (loader != null) {
            loader.displayThumbnail(img, uri, width, height);
        }
    }

    public void displayRaw(ImageView img, Uri uri, int width, int height, IBoxingCallback callback) {
        if (loader != null) {
            loader.displayRaw(img, uri, width, height, callback);
        }
    }
}
