/*
 * A picked photo. It adds nothing to BaseMedia and exists for its own concrete class, which keeps
 * photos apart from videos in equality, and for its own parcel CREATOR.
 */
package com.bilibili.boxing.model.entity.impl;

import android.net.Uri;
import android.os.Parcel;

import com.bilibili.boxing.model.entity.BaseMedia;

/**
 * 照片
 */
public class ImageMedia extends BaseMedia {

    public ImageMedia(String id, String path, Uri uri, long size) {
        super(id, path, uri, size);
    }

    protected ImageMedia(Parcel in) {
        super(in);
    }

    /**
     * Restores the concrete ImageMedia type when it is read from a Parcel.
     */
    public static final Creator<ImageMedia> CREATOR = new Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel source) {
            return new ImageMedia(source);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };
}
