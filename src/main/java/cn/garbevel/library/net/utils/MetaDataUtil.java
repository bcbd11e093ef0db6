/*
 * Reads values from the application's manifest meta-data through PackageManager. Missing or
 * unusable entries become fixed fallback values instead of exceptions.
 */
package cn.garbevel.library.net.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import cn.garbevel.common.xlog.xLog;

public final class MetaDataUtil {
    private MetaDataUtil() {
    }


    private static String APPNAME = "";

    /**
     * Returns an Integer entry as is and parses a String entry, so "12" gives 12; a missing key or
     * any other type gives 0. A null meta-data bundle, a failed lookup or an unparsable string
     * such as "abc" falls through to -1.
     */
    public static int getMetaDataInt(Context context, String key) {
        try {
            //获取ApplicationInfo对象
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle metaData = appInfo.metaData;
                if (null != metaData) {
                    Object o = metaData.get(key);
                    if (o != null && o instanceof Integer) {
                        return (Integer) o;
                    } else if (o != null && o instanceof String) {
                        return Integer.valueOf((String) o);
                    } else {
                        return 0;
                    }
                }
            }
        } catch (Exception e) {
            xLog.v("xng_net",e.toString());
        }
        return -1;
    }


    /**
     * 获取Meta数据
     *
     * @param context Context对象
     * @param key     标签的名称
     * @return 对应的value
     */
    public static String getMetaDataString(Context context, String key) {
        try {
            //获取ApplicationInfo对象
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle metaData = appInfo.metaData;
                if (null != metaData) {
                    // Bundle.getString returns null when the key is missing or holds a non-String
                    // value, so both cases, like an empty string, come back as "".
                    return TextUtils.isEmpty(metaData.getString(key)) ? "" : appInfo.metaData.getString(key);
                }
            }
        } catch (Exception e) {
            xLog.v("xng_net",e.toString());
        }
        return "";
    }
}
