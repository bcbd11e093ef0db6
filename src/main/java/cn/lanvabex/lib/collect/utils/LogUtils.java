package cn.lanvabex.lib.collect.utils;

import app.log.AppLogger;
import cn.lanvabex.lib.collect.CollectConfig;

/** Logs of the collect library, written only in debug mode. */
public class LogUtils {

    public static void logD(String tag, String msg) {
        if (CollectConfig.DEBUG_MODE) {
            AppLogger.INSTANCE.tag(tag).d(msg);
        }
    }

    public static void logE(String tag, String msg) {
        if (CollectConfig.DEBUG_MODE) {
            AppLogger.INSTANCE.tag(tag).e(msg);
        }
    }
}
