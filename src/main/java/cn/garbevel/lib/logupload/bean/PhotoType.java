package cn.garbevel.lib.logupload.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The material types of an upload: photo 0, video 6, log file 15. */
public class PhotoType {

    public static final int PHOTO = 0;
    public static final int VIDEO = 6;
    public static final int LOG = 15;

    @IntDef({PHOTO, VIDEO, LOG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
