/*
 * Logs an error under CollectReportService's current TAG, or an empty string for null, and leaves
 * the reporting flag untouched.
 */
package cn.lanvabex.lib.collect.abtest;

import cn.lanvabex.lib.collect.utils.LogUtils;

import io.reactivex.functions.Consumer;

public final class ReportErrorLogger implements Consumer<Throwable> {
  public static final ReportErrorLogger INSTANCE = new ReportErrorLogger();

  @Override
  public void accept(Throwable thr) {
    LogUtils.logE(CollectReportService.TAG, thr != null ? thr.toString() : "");
  }

  private ReportErrorLogger() {
  }
}
