/*
 * Singleton error handler for the Disposable-returning doOnUiThreadDelay overload of RxTaskUtils.
 * It casts the argument to Throwable and logs its toString under tag ThreadUtils.
 */
package cn.garbevel.common.rx;

import cn.garbevel.common.xlog.xLog;

public final class ThreadErrorLoggerA implements io.reactivex.functions.Consumer {
    public static final ThreadErrorLoggerA INSTANCE = new ThreadErrorLoggerA();

    private ThreadErrorLoggerA() {
    }


    @Override
    public final void accept(Object obj) {
        String value = ((Throwable) obj).toString();
        xLog.v("ThreadUtils", value);
    }
}
