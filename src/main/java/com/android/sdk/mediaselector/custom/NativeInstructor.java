/*
 * Parcelable bundle of options for opening the native media picker: camera, crop, selection mode,
 * count, timestamp and filter settings. Loading the class also registers GlideMediaLoader as the
 * Boxing picker's image loader. The Parcel constructor and writeToParcel must handle the fields in
 * exactly the same order and with the same types, because a Parcel is read back as a plain
 * sequence with no field names.
 */
package com.android.sdk.mediaselector.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.sdk.mediaselector.common.CropOptions;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.callback.MediaFilter;

/**
 * 打开方式
 */
@SuppressWarnings("unused")
public class NativeInstructor implements Parcelable {
    /**
     * 是否允许拍照
     */
    private boolean enableCamera;
    /**
     * 选择模式
     */
    private int selectMode = 1;
    /**
     * 是否裁剪
     */
    private boolean enableCrop;
    /**
     * 裁剪配置
     */
    private CropOptions cropOptions;
    private boolean showCamera;
    /**
     * 最大数量
     */
    private int maxCount = 9;
    /**
     * 时间戳
     */
    private Long timestamp = 0L;
    /**
     * 需要过滤的条件
     */
    private MediaFilter mediaFilter;

    static {
        // Runs once when the class is first loaded, before any instance exists, so the picker has
        // a loader as soon as options are created or unparcelled.
        BoxingMediaLoader.getInstance().init(new GlideMediaLoader());
    }

    protected NativeInstructor(Parcel in) {
        enableCamera = in.readByte() != 0;
        selectMode = in.readInt();
        enableCrop = in.readByte() != 0;
        cropOptions = in.readParcelable(CropOptions.class.getClassLoader());
        showCamera = in.readByte() != 0;
        maxCount = in.readInt();
        timestamp = in.readLong();
        mediaFilter = in.readParcelable(MediaFilter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enableCamera ? 1 : 0));
        dest.writeInt(selectMode);
        dest.writeByte((byte) (enableCrop ? 1 : 0));
        dest.writeParcelable(cropOptions, flags);
        dest.writeByte((byte) (showCamera ? 1 : 0));
        dest.writeInt(maxCount);
        // timestamp is a boxed Long, so it must be non-null here or unboxing throws
        // NullPointerException.
        dest.writeLong(timestamp);
        dest.writeParcelable(mediaFilter, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NativeInstructor> CREATOR = new Creator<NativeInstructor>() {
        @Override
        public NativeInstructor createFromParcel(Parcel in) {
            return new NativeInstructor(in);
        }

        @Override
        public NativeInstructor[] newArray(int size) {
            return new NativeInstructor[size];
        }
    };
}
