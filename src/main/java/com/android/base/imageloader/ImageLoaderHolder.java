package com.android.base.imageloader;

/**
 * Holds the app's image loader, Glide unless another one is set.
 */
public class ImageLoaderHolder {

    private static ImageLoader imageLoader = new GlideImageLoader();

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }
}
