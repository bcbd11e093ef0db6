/*
 * Holds the parsed properties of one media file (path, duration, frame size, frame rate, state,
 * error count) and decides whether the file counts as a usable video.
 */
package com.bilibili.boxing_impl.parser;

public class ParseCache {

    public String path;
    public long duration;
    public int width;
    public int height;
    public float fps;
    public int state;
    public boolean isIphone; // 是否是苹果手机拍摄
    public int errorCnt;

    public boolean isVideoAvailable() {
        // A video is usable only when every check passes: duration above 500, positive width,
        // height and fps, and no recorded errors. For example, duration 400 fails even when every
        // other field is valid.
        return duration > 500L && width > 0 && height > 0 && fps > 0 && errorCnt <= 0;
    }

    @Override
    public String toString() {
        return "ParseCache{"
                + "path='"
                + path
                + '\''
                + ", duration="
                + duration
                + ", width="
                + width
                + ", height="
                + height
                + ", fps="
                + fps
                + ", state="
                + state
                + ", isIphone="
                + isIphone
                + ", errorCnt="
                + errorCnt
                + '}';
    }
}
