/*
 * Base of picked photos and videos: id, file path, content uri, byte size and a selected flag,
 * passed between components as a Parcelable. Two media are equal when they have the same concrete
 * class and the same uri (both null also counts). The id, path, size and selected flag play no
 * part in equality. Subclasses append their own fields after the base fields in the parcel.
 */
package com.bilibili.boxing.model.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册中的一项媒体 (照片或视频), 以 uri 区分
 */
public abstract class BaseMedia implements Parcelable {

    protected String id;
    protected String path;
    protected Uri uri;
    protected long size;
    protected boolean isSelected;

    public BaseMedia(String id, String path, Uri uri, long size) {
        this.id = id;
        this.path = path;
        this.uri = uri;
        this.size = size;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: id, path, uri, size, then selected
     * as one byte. A change to either method must be made in the other.
     */
    protected BaseMedia(Parcel in) {
        id = in.readString();
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
        isSelected = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * getClass is compared, so an ImageMedia never equals a VideoMedia even with the same uri.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseMedia other = (BaseMedia) o;
        return uri != null ? uri.equals(other.uri) : other.uri == null;
    }

    @Override
    public int hashCode() {
        // Matches equals: the hash is taken from the uri alone, and 0 when it is null.
        return uri != null ? uri.hashCode() : 0;
    }
}
