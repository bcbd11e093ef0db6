/*
 * Logs a timer stream's error under the fixed tag TimerPushDataService, not
 * CollectReportService.TAG. A null error logs an empty string.
 */
package cn.lanvabex.lib.collect.abtest;

import cn.lanvabex.lib.collect.utils.LogUtils;

import io.reactivex.functions.Consumer;

public final class TimerErrorConsumer implements Consumer<Throwable> {
  public static final TimerErrorConsumer INSTANCE = new TimerErrorConsumer();

  @Override
  public void accept(Throwable err) {
    LogUtils.logE("TimerPushDataService", err != null ? err.toString() : "");
  }

  private TimerErrorConsumer() {
  }
}
