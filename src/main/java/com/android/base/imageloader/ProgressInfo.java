package com.android.base.imageloader;

/**
 * The progress of one download: bytes so far, total length, bytes of the last read, time since the
 * last update, and whether it has finished.
 */
class ProgressInfo {

    private final long id;
    private long contentLength;
    private long currentBytes;
    private long eachBytes;
    private long intervalTime;
    private boolean finish;

    ProgressInfo(long id) {
        this.id = id;
    }

    long getId() {
        return id;
    }

    void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    void setEachBytes(long eachBytes) {
        this.eachBytes = eachBytes;
    }

    void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    void setFinish(boolean finish) {
        this.finish = finish;
    }

    @Override
    public String toString() {
        return "ProgressInfo{id=" + id + ", current=" + currentBytes + "/" + contentLength
                + ", each=" + eachBytes + ", interval=" + intervalTime + ", finish=" + finish + '}';
    }
}
