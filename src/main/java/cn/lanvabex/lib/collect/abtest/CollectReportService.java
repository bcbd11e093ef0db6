/*
 * Moves buffered events from memory into the database and uploads the stored ones, one report at a
 * time. reportCollectData flushes the memory cache, captures reportTime, queries rows before it,
 * converts them to CollectModel and hands them to CollectUploader. On success, ClearDbOnSubscribe
 * deletes those rows on the io scheduler. ReportEndConsumer or ReportErrorConsumer then clears the
 * reporting flag on the main thread. On failure, the callback clears the flag directly. Callers
 * reassign TAG to show which trigger started the report.
 */
package cn.lanvabex.lib.collect.abtest;

import android.app.Application;

import cn.garbevel.library.net.HttpTask;
import cn.garbevel.library.net.bean.ErrorMessage;
import cn.lanvabex.lib.collect.CollectConfig;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.lib.collect.api.ResponseCallback;
import cn.lanvabex.lib.collect.db.bean.CollectInfo;
import cn.lanvabex.lib.collect.helper.CollectDatabaseProvider;
import cn.lanvabex.lib.collect.helper.CollectMemoryCache;
import cn.lanvabex.lib.collect.helper.CollectUploader;
import cn.lanvabex.lib.collect.model.BaseResponseModel;
import cn.lanvabex.lib.collect.model.CollectModel;
import cn.lanvabex.lib.collect.utils.CommonUtils;
import cn.lanvabex.lib.collect.utils.LogUtils;
import cn.lanvabex.lib.collect.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据推送
 *
 */
public class CollectReportService {

  /**
   * 保证只有一个上报任务在进行
   */
  static volatile boolean reporting = false;

  /**
   * 上报时间
   */
  static volatile long reportTime = 0;

  public static String TAG = "ReportCollectDataService";

  /**
   * Counts calls refused while reporting is set; it is reset to zero when a report starts.
   */
  private static volatile int reportRetryCount = 0;

  /**
   * Logs each non-null row that queryBefore returns for reportTime, only in debug mode, before
   * ClearDbOnSubscribe deletes them.
   */
  static void logReported() {
    if (CollectConfig.DEBUG_MODE) {
      List<CollectInfo> reportList = CollectDatabaseProvider.getDao(CollectManager.getApplication())
          .queryBefore(CollectReportService.reportTime);
      if (reportList.size() > 0) {
        for (int i = 0; i < reportList.size(); i++) {
          if (reportList.get(i) != null) {
            LogUtils.logD(TAG,
                "report Success: " + reportList.get(i).toString());
          }
        }
      }
    }
  }

  /**
   * 上报数据
   */
  public static synchronized void reportCollectData() {
    LogUtils.logD(TAG, "reportCollectData  start-----------------------");
    Application context = CollectManager.getApplication();
    if (context == null) {
      reporting = false;
      LogUtils.logE(TAG, "context == null");
      return;
    }
    // The flag stays set during the asynchronous upload, while synchronized only covers this
    // method body. After more than 50 refused calls the flag is cleared; the 51st refusal still
    // returns, and the next call starts afresh.
    if (reporting) {
      reportRetryCount++;
      if (reportRetryCount > 50) {
        reporting = false;
      }
      LogUtils.logE(TAG, "isReporting  waiting");
      return;
    }
    reportRetryCount = 0;
    reporting = true;

    int count = CollectMemoryCache.getInstance().size();
    if (count == 0) {
      LogUtils.logD(TAG, "memory count == 0");
      reporting = false;
      return;
    }

    LogUtils.logD(TAG, "reportCollectData  memory count before--------" + count);

    // Events are written to the database before the network check, so they are kept even offline.
    // Memory is cleared only if the insert returned true.
    if (CollectMemoryCache.getInstance().flushToDb()) {
      CollectMemoryCache.getInstance().clearMemory();
    }

    if (!NetworkUtils.isConnected(context)) {
      LogUtils.logE(TAG, "network not connect");
      reporting = false;
      return;
    }

    LogUtils.logD(TAG,
        "reportCollectData  memory count after--------" + CollectMemoryCache.getInstance().size());

    // Captured once, so this query and the later delete share one bound.
    reportTime = CommonUtils.getCurrentTime();
    List<CollectInfo> queryList = CollectDatabaseProvider.getDao(CollectManager.getApplication())
        .queryBefore(reportTime);
    if (queryList.size() == 0) {
      reporting = false;
      return;
    }

    LogUtils.logD(TAG, "reportCollectData  db get count " + queryList.size());
    ArrayList<CollectModel> temp = new ArrayList<>();
    for (CollectInfo data : queryList) {
      temp.add(CollectModel.changeToModel(data));
    }

    if (temp.size() == 0) {
      LogUtils.logD(TAG, "db count == 0");
      reporting = false;
      return;
    }

    CollectUploader.getInstance(
        new ResponseCallback<BaseResponseModel>() {
          @Override
          public void onSuccess(BaseResponseModel response) {
            LogUtils
                .logD(TAG, "reportCollectData  report_success_end-------------------");
            // 回调到主线程
            Observable.create(ClearDbOnSubscribe.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportEndConsumer.INSTANCE, ReportErrorConsumer.INSTANCE);
          }

          @Override
          public void onFailure(HttpTask task, ErrorMessage errorMsg) {
            // Only the flag is cleared; the rows stay in the database and are queried again by the
            // next report.
            CollectReportService.reporting = false;
          }
        }).upload(temp);

  }

}
