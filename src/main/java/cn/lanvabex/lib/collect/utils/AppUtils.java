package cn.lanvabex.lib.collect.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

/** The name of a process of this app. */
public class AppUtils {

    public static String getProcessName(Context context, int pid) {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (name != null && pid == android.os.Process.myPid()) {
                return name;
            }
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
