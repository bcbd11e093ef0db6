/*
 * Fluent builder that collects QQ share parameters into one Bundle under fixed string keys; each
 * setter overwrites its key and returns this for chaining.
 */
package com.android.sdk.social.qq;

import android.os.Bundle;

/**
 * QQ分享所需信息
 */
public class QQShareInfo {
    private final Bundle mBundle = new Bundle();

    /**
     * Calling shareToFriend here makes req_type 1 the default, so a bare instance is already a
     * friend share.
     */
    public QQShareInfo() {
        shareToFriend();
    }

    /**
     * Package-private; returns the live Bundle itself, so later setter calls still change what a
     * caller already holds.
     */
    Bundle getBundle() {
        return mBundle;
    }

    /**
     * 设置分享图片链接
     */
    public QQShareInfo setImage(String imageUrl) {
        mBundle.putString("imageUrl", imageUrl);
        return this;
    }

    /**
     * 设置分享的本地图片
     */
    public QQShareInfo setLocalImage(String filename) {
        mBundle.putString("imageLocalUrl", filename);
        return this;
    }

    /**
     * 设置分享内容描述
     */
    public QQShareInfo setSummary(String summary) {
        mBundle.putString("summary", summary);
        return this;
    }

    /**
     * 设置跳转链接
     */
    public QQShareInfo setTargetUrl(String targetUrl) {
        mBundle.putString("targetUrl", targetUrl);
        return this;
    }

    /**
     * 设置分享标题
     */
    public QQShareInfo setTitle(String title) {
        mBundle.putString("title", title);
        return this;
    }

    /**
     * 设置分享类型为好友
     */
    public QQShareInfo shareToFriend() {
        mBundle.putInt("req_type", 1);
        return this;
    }
}
