/*
 * Error handler of the upload-success chain. If the database clear fails, it still clears the
 * reporting flag so reports are not blocked. A null error logs an empty string.
 */
package cn.lanvabex.lib.collect.abtest;

import cn.lanvabex.lib.collect.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Ends the report and logs the error.
 */
public final class ReportErrorConsumer implements Consumer<Throwable> {
  public static final ReportErrorConsumer INSTANCE = new ReportErrorConsumer();

  @Override
  public void accept(Throwable err) {
    CollectReportService.reporting = false;
    LogUtils.logE(CollectReportService.TAG, err != null ? err.toString() : "");
  }

  private ReportErrorConsumer() {
  }
}
