/*
 * Holds an error code with a main and an extra message and carries them across Android Parcels.
 * The Parcel constructor and CREATOR read the fields back in the same order that writeToParcel
 * writes them, and setCodeMessage fills the message from ErrorCode for a given code.
 */
package cn.garbevel.library.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.CommonHelpers;

public class ErrorMessage implements Parcelable {

    /**
     * Stays -1 when the object is built with the no-argument constructor and no code is set
     * afterwards.
     */
    int code = -1;
    String message;
    String extMessage;

    public ErrorMessage() {
    }

    public int getCode() {
        return code;
    }

    public String getExtMessage() {
        return extMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Overwrites any message set earlier with the text that ErrorCode.getErrorMsg returns for the
     * new code.
     */
    public void setCodeMessage(int code) {
        this.code = code;
        this.message = ErrorCode.getErrorMsg(this.code);
    }

    public void setExtMessage(String extMessage) {
        this.extMessage = extMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        final StringBuilder sb = CommonHelpers.newBuilderOf("ErrorMessage{code=");
        sb.append(code);
        sb.append(", message='");
        // String.valueOf turns a null message into the text null before it is appended.
        CommonHelpers.appendCharSeparated(sb, String.valueOf(message), '\'', ", extMessage='");
        sb.append(extMessage).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of int, string, string must match the reads in the Parcel constructor,
        // or the fields shift when the object is unparcelled.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeString(this.extMessage);
    }

    public ErrorMessage(int code, String message, String extMessage) {
        this.code = code;
        this.message = message;
        this.extMessage = extMessage;
    }

    protected ErrorMessage(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.extMessage = in.readString();
    }

    public static final Parcelable.Creator<ErrorMessage> CREATOR = new Parcelable.Creator<ErrorMessage>() {
        @Override
        public ErrorMessage createFromParcel(Parcel source) {
            return new ErrorMessage(source);
        }

        @Override
        public ErrorMessage[] newArray(int size) {
            return new ErrorMessage[size];
        }
    };
}
