/*
 * Singleton error handler for the lifecycle-bound RxTaskUtils.doOnUiThreadDelay. It sends the
 * Throwable's toString to xLog.v under tag ThreadUtils.
 */
package cn.garbevel.common.rx;

import cn.garbevel.common.xlog.xLog;

public final class ThreadErrorLoggerC implements io.reactivex.functions.Consumer {
    public static final ThreadErrorLoggerC INSTANCE = new ThreadErrorLoggerC();

    private ThreadErrorLoggerC() {
    }

    @Override
    public final void accept(Object obj) {
        String value = ((Throwable) obj).toString();
        xLog.v("ThreadUtils", value);
    }
}
