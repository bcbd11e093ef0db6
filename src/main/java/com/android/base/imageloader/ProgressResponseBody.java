/*
 * Wraps an OkHttp response body so that reading it reports progress. Length and media type come
 * straight from the wrapped body, while source() routes bytes through a ProgressSource that calls
 * this class's two abstract hooks. Subclasses decide where errors and progress updates go.
 */
package com.android.base.imageloader;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 * 进度ResponseBody
 */
abstract class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private BufferedSource bufferedSource;
    final int intervalMillis;
    final ProgressInfo progressInfo;

    ProgressResponseBody(ResponseBody responseBody, int intervalMillis) {
        this.responseBody = responseBody;
        this.intervalMillis = intervalMillis;
        this.progressInfo = new ProgressInfo(System.currentTimeMillis());
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    abstract void notifyError(long id, Throwable e);

    abstract void notifyProgressUpdate(ProgressInfo info);

    @NonNull
    @Override
    public BufferedSource source() {
        // Created once and cached, so every caller reads the same stream and the progress count is
        // not restarted.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(this, responseBody.source()));
        }
        return bufferedSource;
    }

}
