package cn.lanvabex.lib.collect.utils;

public class CommonUtils {

    /** Now, in milliseconds (the unit of the events' t). */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
