/*
 * A picked video. It adds the duration that PickerPresenter reads from MediaStore, and the value
 * is carried through parceling after the base fields.
 */
package com.bilibili.boxing.model.entity.impl;

import android.net.Uri;
import android.os.Parcel;

import com.bilibili.boxing.model.entity.BaseMedia;

/**
 * 视频, durationLong 为时长(毫秒)
 */
public class VideoMedia extends BaseMedia {

    private long durationLong;

    public VideoMedia(String id, String path, Uri uri, long size, long durationLong) {
        super(id, path, uri, size);
        this.durationLong = durationLong;
    }

    /**
     * The base fields are read first because writeToParcel writes them first, and the duration
     * comes last.
     */
    protected VideoMedia(Parcel in) {
        super(in);
        durationLong = in.readLong();
    }

    public long getDurationLong() {
        return durationLong;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The duration is written after the base fields so the parcel constructor reads it back at
        // the same place.
        super.writeToParcel(dest, flags);
        dest.writeLong(durationLong);
    }

    public static final Creator<VideoMedia> CREATOR = new Creator<VideoMedia>() {
        @Override
        public VideoMedia createFromParcel(Parcel source) {
            return new VideoMedia(source);
        }

        @Override
        public VideoMedia[] newArray(int size) {
            return new VideoMedia[size];
        }
    };
}
