// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): global settings.
package com.iflytek.cloud;

public class Setting {
    static boolean showLog;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
