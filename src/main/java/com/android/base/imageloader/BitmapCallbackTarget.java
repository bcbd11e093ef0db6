/*
 * A Glide target that passes a loaded bitmap to the callback's onSuccess and a failed load to its
 * onFailure. The error drawable Glide offers is dropped, and a null callback turns both into
 * no-ops.
 */
package com.android.base.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Hands a loaded bitmap, or the failure, to a {@link LoadCallback}.
 */
class BitmapCallbackTarget extends CustomTarget<Bitmap> {

    private final ImageLoader loader;
    private final LoadCallback<Bitmap> callback;

    BitmapCallbackTarget(ImageLoader loader, LoadCallback<Bitmap> callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (callback != null) {
            callback.onSuccess(resource);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (callback != null) {
            callback.onFailure();
        }
    }

    /**
     * Left empty because the target keeps no reference to the bitmap, so nothing has to be
     * released when Glide clears it.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
