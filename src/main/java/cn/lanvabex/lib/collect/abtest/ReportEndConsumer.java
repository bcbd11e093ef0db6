/*
 * In the upload-success chain it runs on the main thread after the database clear. It releases the
 * reporting flag so a later reportCollectData call can start.
 */
package cn.lanvabex.lib.collect.abtest;

import cn.lanvabex.lib.collect.utils.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Marks the report as finished.
 */
public final class ReportEndConsumer implements Consumer<Object> {
  public static final ReportEndConsumer INSTANCE = new ReportEndConsumer();

  @Override
  public void accept(Object v) {
    CollectReportService.reporting = false;
    LogUtils.logD(CollectReportService.TAG, "reportCollectData  end-------------------");
  }

  private ReportEndConsumer() {
  }
}
