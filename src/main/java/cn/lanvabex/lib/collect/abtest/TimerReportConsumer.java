/*
 * On each tick, ignoring its value, relabels CollectReportService.TAG for the timer and runs a
 * report. Exceptions are printed here so they do not reach the stream.
 */
package cn.lanvabex.lib.collect.abtest;

import io.reactivex.functions.Consumer;

public final class TimerReportConsumer implements Consumer<Long> {
  public static final TimerReportConsumer INSTANCE = new TimerReportConsumer();

  @Override
  public void accept(Long count) {
    try {
      CollectReportService.TAG = "ReportCollectDataService + timer";
      CollectReportService.reportCollectData();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private TimerReportConsumer() {
  }

}
