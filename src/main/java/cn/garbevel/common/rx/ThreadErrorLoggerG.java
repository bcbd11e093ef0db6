/*
 * Singleton error handler for RxTaskUtils.doOnAppThreadDelay. It casts the argument to Throwable
 * and logs its toString under tag ThreadUtils.
 */
package cn.garbevel.common.rx;

import cn.garbevel.common.xlog.xLog;

public final class ThreadErrorLoggerG implements io.reactivex.functions.Consumer {
    public static final ThreadErrorLoggerG INSTANCE = new ThreadErrorLoggerG();

    private ThreadErrorLoggerG() {
    }

    @Override
    public final void accept(Object obj) {
        String value = ((Throwable) obj).toString();
        xLog.v("ThreadUtils", value);
    }
}
