/*
 * Static facade in which every method is deprecated and passes its tag and message unchanged to
 * the XngLogger method of the same name.
 */
package cn.garbevel.common.xlog;

public class xLog {

    @Deprecated
    public static void v(String tag, String s) {
        XngLogger.v(tag, s);
    }

    @Deprecated
    public static void appencClose() {
        XngLogger.appencClose();
    }

    @Deprecated
    public static void d(String tag, String s) {
        XngLogger.d(tag, s);
    }

    /**
     * The argument is ignored and nothing happens, so console output cannot be switched through
     * this class.
     */
    @Deprecated
    public static void setConsoleLog(boolean consolelog) {

    }

    @Deprecated
    public static void i(String tag, String s) {
        XngLogger.i(tag, s);
    }

    @Deprecated
    public static void w(String tag, String s) {
        XngLogger.w(tag, s);
    }

    @Deprecated
    public static void e(String tag, String s) {
        XngLogger.e(tag, s);
    }

    @Deprecated
    public static void f(String tag, String s) {
        XngLogger.f(tag, s);
    }
}
