/*
 * Plugs Glide into the Boxing picker's image-loading interface so picked media can be drawn into
 * ImageViews. displayThumbnail hands the uri straight to Glide with default options. displayRaw
 * decodes a Bitmap and reports the result through an optional IBoxingCallback. Both methods catch
 * IllegalArgumentException and only print it, so a load Glide rejects up front just leaves the
 * view unchanged.
 */
package com.android.sdk.mediaselector.custom;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public final class GlideMediaLoader implements IBoxingMediaLoader {
    @Override
    public void displayThumbnail(@NonNull ImageView img, @NonNull Uri uri, int width, int height) {
        // Glide.with throws IllegalArgumentException for a destroyed Activity, so catching it
        // keeps a late load from crashing the picker.
        try {
            RequestOptions options = new RequestOptions();
            Glide.with(img.getContext())
                    .load(uri)
                    .apply(options)
                    .into(img);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void displayRaw(@NonNull final ImageView img, @NonNull Uri uri, int width, int height, final IBoxingCallback callback) {
        try {
            RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // Returning true tells Glide the failure is handled, so it skips its own error
                    // handling; with no callback, Glide's default runs.
                    if (callback != null) {
                        callback.onFail(e);
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // A true return stops Glide from setting the bitmap itself, so the bitmap is
                    // set here by hand before reporting success; without a callback Glide sets it.
                    if (resource != null && callback != null) {
                        img.setImageBitmap(resource);
                        callback.onSuccess();
                        return true;
                    }
                    return false;
                }
            };
            Glide.with(img.getContext()).asBitmap().load(uri).listener(listener).into(img);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
