/*
 * Holds mutable static settings for event collection: app names, channel and user identifiers that
 * start empty, SDK and debug flags, request URLs, and report retry, delay and batching limits. Any
 * code can change them at runtime.
 */
package cn.lanvabex.lib.collect;

public class CollectConfig {
    public static final String TAG = "CollectConfig";
    public static String APP_NAME = "lanvabex";
    public static String APP_NAME_TEST = "xngapprd";
    //设备信息
    public static String CHANNEL = "";
    //用户信息
    public static String MID = "";
    public static String KEY = "";
    public static String TOKEN = "";
    public static String IS_NEW_USER = "";

    /**
     * These three flags are volatile, so a write on one thread is seen by others. The plain static
     * fields above and below have no such guarantee.
     */
    public static volatile boolean DEBUG_MODE = false;
    public static volatile boolean INIT_SDK = true;
    public static volatile boolean IS_INIT_SDK = true;

    //ab请求
    public static String URL_AB = "";
    //上报
    public static String URL_REPORT = "";
    public static long RETRY_REPORT_COUNT = 1;
    public static long DELAY_DURATION_REPORT = 10;

    public static String PARAMETER_PJ = "1";
    public static String PARAMETER_PF = "5";

    public static String REPORT_MODE = "mode_default";//mode_default：默认
    public static int LIMIT_COUNT_REPORT = 10;
    public static long LIMIT_DURATION_REPORT = 10;
}
