// Stand-in for OkGo (com.lzy.okgo): the state of one transfer.
package com.lzy.okgo.model;

public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public volatile int status = NONE;
    public Throwable exception;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
                + ", status=" + status + ", filePath=" + filePath + ", fileName=" + fileName
                + ", tag=" + tag + ", url=" + url + '}';
    }
}
