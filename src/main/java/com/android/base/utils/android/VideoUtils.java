/*
 * Extracts a representative frame from a video Uri as a Bitmap. The call blocks, so it belongs off
 * the main thread.
 */
package com.android.base.utils.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.annotation.WorkerThread;

public class VideoUtils {

    private VideoUtils() {
    }

    @WorkerThread
    public static Bitmap createVideoThumbnail(Context context, Uri uri) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            bitmap = retriever.getFrameAtTime();
        } finally {
            try {
                // release() declares IOException from API 29 on
                retriever.release();
            } catch (java.io.IOException ignored) {
            }
        }
        return bitmap;
    }

}
