/*
 * Parcelable options for a web page that asks to use the system gallery or camera: request type,
 * path, title, crop settings and camera flags. The Parcel constructor and writeToParcel share one
 * field order, so a field added or moved on one side must be mirrored on the other.
 */
package com.android.sdk.mediaselector.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.sdk.mediaselector.common.CropOptions;

/**
 * Web调取系统相册相机
 */
@SuppressWarnings("unused")
public class WebInstructor implements Parcelable {
    /**
     * 调用类型
     */
    private int type;
    /**
     * 路径
     */
    private String path;
    /**
     * 是否裁剪
     */
    private boolean enableCrop;
    /**
     * 裁剪配置
     */
    private CropOptions cropOptions;
    /**
     * 标题
     */
    private String title;
    /**
     * 是否允许拍照
     */
    private boolean enableCamera;
    private boolean showCamera;

    /**
     * Reads cropOptions before enableCrop, matching the write order below rather than the
     * declaration order; the two camera flags come last, one byte each.
     */
    protected WebInstructor(Parcel in) {
        type = in.readInt();
        path = in.readString();
        cropOptions = in.readParcelable(CropOptions.class.getClassLoader());
        enableCrop = in.readByte() != 0;
        title = in.readString();
        enableCamera = in.readByte() != 0;
        showCamera = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(path);
        dest.writeParcelable(cropOptions, flags);
        dest.writeByte((byte) (enableCrop ? 1 : 0));
        dest.writeString(title);
        dest.writeByte((byte) (enableCamera ? 1 : 0));
        dest.writeByte((byte) (showCamera ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<WebInstructor> CREATOR = new Creator<WebInstructor>() {
        @Override
        public WebInstructor createFromParcel(Parcel in) {
            return new WebInstructor(in);
        }

        @Override
        public WebInstructor[] newArray(int size) {
            return new WebInstructor[size];
        }
    };
}
