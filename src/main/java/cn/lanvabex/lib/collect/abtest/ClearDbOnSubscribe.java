/*
 * After a successful upload, logs the sent rows in debug mode, calls deleteBefore with
 * CollectReportService.reportTime, then emits one item and completes.
 */
package cn.lanvabex.lib.collect.abtest;

import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.lib.collect.db.CollectInfoDao;
import cn.lanvabex.lib.collect.helper.CollectDatabaseProvider;
import cn.lanvabex.lib.collect.utils.LogUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 数据发送成功，清除已上传数据 上报结束
 *
 */
public final class ClearDbOnSubscribe implements ObservableOnSubscribe<Object> {
  public static final ClearDbOnSubscribe INSTANCE = new ClearDbOnSubscribe();

  @Override
  public void subscribe(ObservableEmitter<Object> emitter) {
    CollectReportService.logReported();
    CollectInfoDao dao = CollectDatabaseProvider.getDao(CollectManager.getApplication());
    // Uses the same bound the upload query was given, so the delete covers the set that was sent.
    dao.deleteBefore(CollectReportService.reportTime);
    LogUtils.logD(CollectReportService.TAG,
        "reportCollectData  DB_clear_end-------------------");
    emitter.onNext("");
    emitter.onComplete();
  }

  private ClearDbOnSubscribe() {
  }
}
