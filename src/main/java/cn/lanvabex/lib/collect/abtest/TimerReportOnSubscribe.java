/*
 * Runs one report labelled as timer-triggered, then emits one item and completes. It does this
 * after a caught Exception too, so subscribers see the source finish whatever the report did.
 */
package cn.lanvabex.lib.collect.abtest;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 按时发送
 *
 */
public final class TimerReportOnSubscribe implements ObservableOnSubscribe<Object> {
  public static final TimerReportOnSubscribe INSTANCE = new TimerReportOnSubscribe();

  @Override
  public void subscribe(ObservableEmitter<Object> emitter) {
    try {
      CollectReportService.TAG = "ReportCollectDataService + timer";
      CollectReportService.reportCollectData();
    } catch (Exception e) {
      e.printStackTrace();
    }
    emitter.onNext("");
    emitter.onComplete();
  }

  private TimerReportOnSubscribe() {
  }
}
