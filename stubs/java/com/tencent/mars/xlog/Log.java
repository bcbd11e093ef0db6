// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog): the static log front. Lines go to the
// LogImp set with setLogImp (normally an Xlog opened with Xlog.appenderOpen); with none set, they
// go to android.util.Log. A format with arguments is formatted when it holds a '%', otherwise the
// arguments are appended on new lines.
package com.tencent.mars.xlog;

public class Log {
    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderClose();
    }

    private static volatile LogImp imp;

    public static void setLogImp(LogImp logImp) {
        imp = logImp;
    }

    public static void v(String tag, String format, Object... args) {
        log(Xlog.LEVEL_VERBOSE, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        log(Xlog.LEVEL_DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        log(Xlog.LEVEL_INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        log(Xlog.LEVEL_WARNING, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        log(Xlog.LEVEL_ERROR, tag, format, args);
    }

    public static void f(String tag, String format, Object... args) {
        log(Xlog.LEVEL_FATAL, tag, format, args);
    }

    public static void appenderClose() {
        LogImp l = imp;
        if (l != null) l.appenderClose();
    }

    private static void log(int level, String tag, String format, Object[] args) {
        String msg = format == null ? "null" : format;
        if (args != null && args.length > 0) {
            if (msg.indexOf('%') >= 0) {
                try {
                    msg = String.format(msg, args);
                } catch (RuntimeException ignored) {
                    // keep the unformatted text
                }
            } else {
                StringBuilder sb = new StringBuilder(msg);
                for (Object a : args) sb.append('\n').append(a);
                msg = sb.toString();
            }
        }
        LogImp l = imp;
        if (l != null) {
            l.log(level, tag, msg);
        } else {
            android.util.Log.println(Math.min(android.util.Log.ASSERT, level + 2), String.valueOf(tag), msg);
        }
    }
}
