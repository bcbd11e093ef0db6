/*
 * Holds one image location, either a resource id, a Uri or a file path, and is built only through
 * three static factories that each set a single field and leave the others at 0 or null.
 */
package com.android.base.imageloader;

import android.net.Uri;

public class ImageSource {

    int resId;

    Uri uri;

    String path;

    private ImageSource() {

    }

    public static ImageSource ofResource(int resId) {
        ImageSource imageSource = new ImageSource();
        imageSource.resId = resId;
        return imageSource;
    }

    public static ImageSource ofUri(Uri uri) {
        ImageSource imageSource = new ImageSource();
        imageSource.uri = uri;
        return imageSource;
    }

    public static ImageSource ofPath(String path) {
        ImageSource imageSource = new ImageSource();
        imageSource.path = path;
        return imageSource;
    }

}
