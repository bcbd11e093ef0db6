// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog): the file appender. Instead of the native
// compressed format it writes plain text lines, one file a day:
// <logDir>/<namePrefix>_<yyyyMMdd>.xlog, each line "[L][yyyy-MM-dd HH:mm:ss.SSS][pid, tid][tag] msg".
// Files older than cacheDays days (by their modification time) are deleted when the appender opens.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    private static final String LEVELS = "VDIWEF";

    private static int level = LEVEL_NONE;
    private static File logDir;
    private static String namePrefix;
    private static boolean consoleLogOpen;
    private static String openDay;
    private static Writer writer;

    /**
     * The mode and cacheDir arguments are ignored. Each line is written and flushed at once on the
     * calling thread, straight into dir. Mars, by contrast, buffers lines through a memory-mapped
     * file in cacheDir and, in async mode, writes them in the background.
     */
    public static synchronized void appenderOpen(int logLevel, int mode, String cacheDir, String dir,
                                                 String prefix, int cacheDays) {
        closeWriter();
        level = logLevel;
        logDir = new File(dir);
        namePrefix = prefix;
        logDir.mkdirs();
        File[] old = logDir.listFiles();
        long keepAfter = System.currentTimeMillis() - cacheDays * 24L * 3600 * 1000;
        if (old != null && cacheDays > 0) {
            for (File f : old) {
                if (f.isFile() && f.getName().startsWith(prefix + "_") && f.lastModified() < keepAfter) {
                    f.delete();
                }
            }
        }
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    @Override
    public void log(int lvl, String tag, String msg) {
        if (consoleLogOpen) {
            android.util.Log.println(Math.min(android.util.Log.ASSERT, lvl + 2), String.valueOf(tag), msg);
        }
        synchronized (Xlog.class) {
            if (logDir == null || lvl < level) return;
            Date now = new Date();
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
            try {
                if (writer == null || !day.equals(openDay)) {
                    closeWriter();
                    writer = new FileWriter(new File(logDir, namePrefix + "_" + day + ".xlog"), true);
                    openDay = day;
                }
                writer.write("[" + LEVELS.charAt(Math.min(lvl, LEVEL_FATAL)) + "]["
                        + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + "]["
                        + android.os.Process.myPid() + ", " + Thread.currentThread().getId() + "]["
                        + tag + "] " + msg + "\n");
                writer.flush();
            } catch (IOException e) {
                android.util.Log.e("Xlog", "write failed: " + e);
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (Xlog.class) {
            closeWriter();
            logDir = null;
        }
    }

    private static void closeWriter() {
        try {
            if (writer != null) writer.close();
        } catch (IOException ignored) {
            // already gone
        }
        writer = null;
        openDay = null;
    }
}
