/*
 * Buffers collected events in memory and drops rapid repeats. It triggers CollectReportService
 * when the buffer is full, when an immediate upload is requested, or when the saved collect mode
 * is mode_now. During a report, flushToDb copies the buffer into flushed and inserts it, then
 * clearMemory removes those entries, so events added in between stay buffered. saveCollect locks
 * this and then memoryList, while flushToDb and clearMemory lock only memoryList.
 */
package cn.lanvabex.lib.collect.helper;

import android.text.TextUtils;

import androidx.collection.LruCache;

import cn.lanvabex.lib.collect.CollectConfig;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.lib.collect.abtest.CollectReportService;
import cn.lanvabex.lib.collect.db.CollectInfoDao;
import cn.lanvabex.lib.collect.db.bean.CollectInfo;
import cn.lanvabex.lib.collect.utils.DataUtils;
import cn.lanvabex.lib.collect.utils.MmkvUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 内存缓存类
 *
 */
public class CollectMemoryCache {

  private LruCache<String, List<CollectInfo>> cache;

  private List<CollectInfo> memoryList;

  // The events of the last flush: clearMemory removes only these, so events added meanwhile stay.
  private List<CollectInfo> flushed = new ArrayList<>();

  private static io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  private static class InstanceHolder {

    private static CollectMemoryCache INSTANCE = new CollectMemoryCache();
  }

  CollectMemoryCache() {
    // A quarter of the max heap in KiB: a 268435456-byte heap gives 262144, so cacheSize is 65536.
    int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    int cacheSize = maxMemory / 4;
    cache = new LruCache<>(cacheSize);
    memoryList = new ArrayList<>(30);
    cache.put("collect_list", memoryList);
  }

  public static CollectMemoryCache getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * CollectReportService calls this only when flushToDb returns true. Before any flush, flushed is
   * empty, so nothing is removed.
   */
  public void clearMemory() {
    if (this.memoryList != null) {
      synchronized (memoryList) {
        this.memoryList.removeAll(flushed);
      }
    }
  }

  /**
   * The static set is shared by all instances and is recreated here when null.
   */
  public io.reactivex.disposables.CompositeDisposable getDisposables() {
    if (disposables == null) {
      disposables = new io.reactivex.disposables.CompositeDisposable();
    }
    return disposables;
  }

  public int size() {
    if (memoryList != null) {
      return memoryList.size();
    }
    return 0;
  }

  /**
   * 保存统计实体
   */
  public void saveCollect(final String ac, final Map map, final Map data,
      final boolean upload, final ObservableEmitter<String> emitter) {

      // Conversion or buffering errors are printed, and the emitter still gets onNext and
      // onComplete, so subscribers finish.
      try {
        synchronized (this) {
          CollectInfo info = DataUtils.changeCollectData(ac, map, data);
          addInfo(info, upload);
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
      emitter.onNext("");
      emitter.onComplete();
  }

  private void addInfo(CollectInfo data, boolean uploadNow) {
    if (memoryList == null) {
      memoryList = new ArrayList<>();
    }
    if (memoryList == null) {
      return;
    }
    synchronized (memoryList) {
      if (memoryList.size() > 0) {
        for (int i = 0; i < memoryList.size(); i++) {
          CollectInfo temp = memoryList.get(i);
          if (temp == null || data == null) {
            continue;
          }
          // Events whose ac is show skip the comparison, so they are never dropped as repeats.
          if (TextUtils.equals(data.getAc(), "show")) {
            continue;
          }
          // A new event with the same ac and type as a buffered one, and a time gap below 80, is
          // dropped. For example, times 1000 and 1050 give 50. An earlier time gives a negative
          // gap and is dropped too.
          if (TextUtils.equals(data.getAc(), temp.getAc())
              && TextUtils.equals(data.getType(), temp.getType())
              && (data.getT() - temp.getT() < 80L)
          ) {
            return;
          }
        }
      }
      memoryList.add(data);
    }
    // Below LIMIT_COUNT_REPORT, without uploadNow, and with collect_type not mode_now, the event
    // just waits in memory.
    if (this.memoryList.size() < CollectConfig.LIMIT_COUNT_REPORT && !uploadNow) {
      boolean enabled = CollectManager.enabled;
      if (!TextUtils.equals(MmkvUtils.decodeString("local_ab", "collect_type"), "mode_now")) {
        return;
      }
    }
    CollectReportService.TAG = "ReportCollectDataService + memory";
    CollectReportService.reportCollectData();
  }

  /**
   * Returns false for an empty buffer; otherwise it returns the dao's insertAll result, and the
   * caller clears the flushed events from memory only on true.
   */
  public boolean flushToDb() {
    if (memoryList != null && memoryList.size() > 0) {
      CollectInfoDao dao = CollectDatabaseProvider.getDao(CollectManager.getApplication());
      // A copy, so events that other threads add meanwhile cannot break the insert.
      synchronized (memoryList) {
        flushed = new ArrayList<>(memoryList);
      }
      return dao.insertAll(flushed);
    }
    return false;
  }

}
