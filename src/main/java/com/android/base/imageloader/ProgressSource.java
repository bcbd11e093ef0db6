/*
 * Counts bytes as they pass through a wrapped source and writes them into the owning body's shared
 * progress object. It calls the update hook when an interval has passed, at end of stream or when
 * the expected length is reached. Read failures go to the error hook before being rethrown.
 */
package com.android.base.imageloader;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * 进度Source
 */
class ProgressSource extends ForwardingSource {

    private long totalBytes;
    private long currentBytes = 0;
    private long lastUpdateTime = 0;
    final ProgressResponseBody body;

    ProgressSource(ProgressResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
        long bytesRead;
        try {
            bytesRead = super.read(sink, byteCount);
        } catch (IOException e) {
            e.printStackTrace();
            long id = body.progressInfo.getId();
            body.notifyError(id, e);
            throw e;
        }
        // The length is fetched on the first read. An unknown length (-1) is stored once, but a
        // length of 0 is queried again on every read.
        if (totalBytes == 0) {
            totalBytes = body.contentLength();
            body.progressInfo.setContentLength(totalBytes);
        }
        currentBytes += (bytesRead != -1 ? bytesRead : 0);
        long currentTime = SystemClock.elapsedRealtime();
        long intervalTime = currentTime - lastUpdateTime;
        // lastUpdateTime starts at 0, so the first read normally reports at once. Example: length
        // 1000 and reads of 600, 400, then -1. The 400 read reports with finish false, and the -1
        // read reports with finish true.
        if (intervalTime >= body.intervalMillis || bytesRead == -1 || currentBytes == totalBytes) {
            // Finished needs end of stream and, when the length is known, a byte count equal to it.
            boolean hasFinished = bytesRead == -1 && (totalBytes < 0 || currentBytes == totalBytes);
            body.progressInfo.setCurrentBytes(currentBytes);
            body.progressInfo.setIntervalTime(intervalTime);
            body.progressInfo.setFinish(hasFinished);
            body.progressInfo.setEachBytes(bytesRead);
            ProgressInfo info = body.progressInfo;
            body.notifyProgressUpdate(info);
            lastUpdateTime = currentTime;
        }
        return bytesRead;
    }
}
