/*
 * Serves as the static entry point for event collection. init binds the Application, picks the API
 * environment, sets up MMKV storage, fetches remote config, requests A/B test data with the
 * caller's InitCallback, and creates the shared PageLifecycleTracker before starting
 * NavigationBackListener's timer. The activity and fragment report methods forward to that tracker
 * and return without doing anything until init has created it, so calls made before init, or in a
 * process other than the main one, are dropped. reportSimple and reportAsync pass event maps to
 * CollectMemoryCache on an IO thread. syncAbTest starts a timed report on a background thread
 * unless the stored collect type is mode_now.
 */
package cn.lanvabex.lib.collect;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.lanvabex.lib.collect.abtest.ArticleAdapter;
import cn.lanvabex.lib.collect.abtest.EmptyConsumer;
import cn.lanvabex.lib.collect.abtest.ReportErrorLogger;
import cn.lanvabex.lib.collect.abtest.NavigationBackListener;
import cn.lanvabex.lib.collect.abtest.TimerReportOnSubscribe;
import cn.lanvabex.lib.collect.config.ApiConfig;
import cn.lanvabex.lib.collect.helper.CollectMemoryCache;
import cn.lanvabex.lib.collect.helper.ConfigHelper;
import cn.lanvabex.lib.collect.helper.NoOpConsumer;
import cn.lanvabex.lib.collect.exception.CollectContextException;
import cn.lanvabex.lib.collect.utils.AppUtils;
import cn.lanvabex.lib.collect.utils.LogUtils;
import cn.lanvabex.lib.collect.utils.MmkvUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * @Method：CollectManager
 * @Description：数据采集总入口
 */
public class CollectManager {
    
    public static boolean enabled = true;
    private static Application application;// 获取程序上下文
    private static PageLifecycleTracker collector;//页面生命周期跟踪
    /**
     * Set only after the main-process check passes; once it is true, later init calls return at
     * once and keep the first Application and debug mode.
     */
    private static boolean initialized;// 是否已初始化
    
    /**
     * Handed to ArticleAdapter.requestAbTestList, which decides when onInit is called and what
     * value it receives.
     */
    public interface InitCallback {
        void onInit(boolean isEnable);
    }
    
    static {
        boolean debugMode = CollectConfig.DEBUG_MODE;
    }
    
    /**
     * Throws CollectContextException instead of returning null, so any caller reached before a
     * successful init fails at this call.
     */
    public static Application getApplication() {
        if (application == null) {
            LogUtils.logD("CollectManager", "context == null");
            throw new CollectContextException("未传入application，请在Application初始化时调用init方法");
        }
        return application;
    }
    
    
    /**
     * 初始工作
     */
    public static void init(@NonNull Application app, boolean isDebug, @NonNull InitCallback initCallback) {
        if (initialized) {
            LogUtils.logD("CollectManager", "CollectManager is running");
            return;
        }
        // Initialisation goes on only in the process whose name equals the package name, so a
        // child process named like pkg:remote returns here with initialized still false; the "" +
        // prefix turns a null package name into text instead of throwing.
        String currentProcessName = AppUtils.getProcessName(app, android.os.Process.myPid());
        if (currentProcessName == null || !currentProcessName.equals("" + app.getPackageName())) {
            LogUtils.logD("CollectManager", " CollectManager当前进程" + currentProcessName + "不在主进程中");
            return;
        }
        
        // application and initialized are set before the setup calls below, so getApplication
        // already works inside them.
        application = app;
        CollectConfig.DEBUG_MODE = isDebug;
        initialized = true;
        
        // This must run before anything reads ApiConfig.ApiUrls (fetchConfig, the tasks).
        ApiConfig.switchEnvironment(isDebug);
        MmkvUtils.initMMkv(app, isDebug);
        ConfigHelper.fetchConfig(null);
        ArticleAdapter.getInstance().requestAbTestList(application, initCallback);
        // collector is assigned after the remote requests start, and the report methods stay
        // no-ops until this line has run.
        collector = new PageLifecycleTracker(application);
        NavigationBackListener.getInstance().startTimer();
    }
    
    /** 从Activity页面离开 */
    public static void reportActivityLeave(@NonNull final String key, @NonNull final String data, @NonNull final Map<String, String> map, final Map<Object, Object> test, final boolean useReal, Activity activity) {
        // Returns without reporting while init has not created the tracker; only key, map and
        // useReal are handed on.
        if (collector == null)
            return;
        collector.leavePage(key, map, null, useReal);
    }
    
    
    /** 上报activity页面信息 */
    public static void reportActivityEnter(@NonNull final String key, @NonNull final String data, @NonNull final Map<String, String> map, final Map<Object, Object> test, final boolean useReal, Activity activity) {
        if (collector == null)
            return;
        collector.enterPage(key, map, null, useReal);
    }
    
    
    /** 启动App */
    public static void reportActivityOnce(@NonNull final String key, @NonNull final String data, @NonNull final Map<String, String> map, final Map<Object, Object> test, final boolean useReal, Activity activity) {
        // Starting the app passes the key and useReal but no map to the tracker.
        if (collector == null)
            return;
        collector.enterApp(key, null, useReal);
    }
    
    
    /** 退出App */
    public static void reportActivityDirect(@NonNull final String key, @NonNull final String data, @NonNull final Map<String, String> map, final Map<Object, Object> test, final boolean useReal, Activity activity) {
        // Leaving the app passes only the key; useReal does not reach the tracker.
        if (collector == null)
            return;
        collector.leaveApp(key, null);
    }
    
    /**
     * 上报事件名
     *
     * @param key  路由名称
     * @param data 事件数据
     */
    public static void reportSimple(@NonNull String key, @NonNull Map<String, ?> data) {
        // Same as reportAsync with no A/B map and realTime false.
        reportAsync(key, data, null, false);
    }
    
    /**
     * 异步上报事件信息
     *
     * @param ac       事件名称
     * @param data     事件信息
     * @param ab       存储的abtest
     * @param realTime 是否实时上报
     */
    public static void reportAsync(@NonNull final String ac, @NonNull final Map<String, ?> data, @Nullable final Map<String, Object> ab, final boolean realTime) {
        // Each call builds its own Observable: saveCollect runs on an IO thread when subscribed
        // and receives the emitter, and anything it emits arrives on the main thread, where values
        // are dropped by NoOpConsumer and errors only printed.
        final CollectMemoryCache memoryCache = CollectMemoryCache.getInstance();
        Observable.<String>create(subscriber -> memoryCache.saveCollect(ac, data, ab, realTime, subscriber))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(NoOpConsumer.INSTANCE, Throwable::printStackTrace);
    }
    
    /** 上报fragment信息 */
    public static void reportFragmentEvent(@NonNull final String key, @NonNull final String data, @NonNull final Map<String, String> map, final Map<Object, Object> test, final boolean useReal, Fragment fragment) {
        if (collector == null)
            return;
        collector.enterFragment(key, map, null, useReal);
    }
    
    /** 从Fragment页面离开 */
    public static void reportFragmentLeave(@NonNull final String key, @NonNull final String data, @NonNull final Map<String, String> map, final Map<Object, Object> test, final boolean useReal, Fragment fragment) {
        if (collector == null)
            return;
        collector.leaveFragment(key, map, null, useReal);
    }
    
    /** 采集模式不是 mode_now 时在后台执行任务 */
    public static void syncAbTest() {
        // TextUtils.equals accepts null, so a value that was never stored counts as not mode_now
        // and the task still runs.
        if (!TextUtils.equals(MmkvUtils.decodeString("local_ab", "collect_type"), "mode_now")) {
            // Schedulers.single runs these tasks one after another on one shared thread; the
            // result goes to EmptyConsumer and errors to ReportErrorLogger on the main thread.
            Observable.create(TimerReportOnSubscribe.INSTANCE)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(EmptyConsumer.INSTANCE, ReportErrorLogger.INSTANCE);
        }
    }
    
    /**
     * 设置mid
     */
    public static void setMid(int mid) {
        //mid 大于 0 时记录，否则置空
        CollectConfig.MID = mid > 0 ? String.valueOf(mid) : "";
    }
    
}
