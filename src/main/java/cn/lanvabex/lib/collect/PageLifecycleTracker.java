/*
 * Records page, fragment and app visits and reports them as enter_page, leave_page, launch and
 * hide events through CollectManager.reportAsync. An enter call stores a start time under the page
 * name. The matching leave call computes the duration from it, removes the entry and reports whole
 * seconds. enterApp and leaveApp keep a shared count of open screens, and a hot launch is reported
 * only when the count returns from zero after more than 30 seconds away. The registered activity
 * callbacks do nothing, so all events come from explicit calls to the public methods.
 */
package cn.lanvabex.lib.collect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanvabex.lib.collect.abtest.ArticleAdapter;
import cn.lanvabex.lib.collect.model.CollectFragmentModel;
import cn.lanvabex.lib.collect.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Activity和Fragment生命周期回调
 */
public class PageLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so only the first enterApp in the process takes the cold path. Every later call is
     * treated as a possible hot launch.
     */
    private static boolean isColdStart = true;

    /**
     * Timing fields are static and shared by all instances, holding epoch milliseconds from
     * System.currentTimeMillis.
     */
    private static long appEnterTime = 0L;
    private static long appLeaveTime = 0L;
    private static long appDuration = 0L;

    /**
     * Holds the time of the latest enterPage for any page. leavePage uses it only when no per-page
     * entry exists.
     */
    private static long activityEnterTime = 0L;
    private static long activityLeaveTime = 0L;
    private static long activityDuration = 0L;

    private static long fragmentEnterTime = 0L;
    private static long fragmentLeaveTime = 0L;
    private static long fragmentDuration = 0L;

    /**
     * Goes up in enterApp and down in leaveApp. A value of zero means no screen is counted as
     * open, and both app-level events are triggered only around that zero.
     */
    private static volatile int appActivityCount = 0;
    /**
     * Maps each page name to the model that holds its enter time. A repeated enter for the same
     * name overwrites the earlier time, and a leave removes the entry.
     */
    private static volatile Map<String, CollectFragmentModel> fragmentModels = new ConcurrentHashMap<>();
    private static volatile Map<String, CollectFragmentModel> activityModels = new ConcurrentHashMap<>();

    /**
     * Per instance, unlike the statics. It is set by leaveFragment and cleared by enterApp, and
     * while set it replaces the page name in launch and hide reports.
     */
    private String currentFragmentName;

    /**
     * With a null Application nothing is registered, but the explicit tracking methods still work.
     */
    public PageLifecycleTracker(Application application) {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * An empty or null page returns at once and reports nothing.
     */
    public void leavePage(String page, Map<String, String> params, Map<String, Object> customEventParams, boolean isJoinQueue) {
        if (TextUtils.isEmpty(page)) {
            return;
        }
        // Fallback duration is measured from the last enterPage of any page, and it stays 0 if the
        // clock has not moved past that time.
        activityLeaveTime = System.currentTimeMillis();
        activityDuration = 0L;
        if (activityLeaveTime > activityEnterTime) {
            activityDuration = activityLeaveTime - activityEnterTime;
        }
        try {
            // A stored entry for this exact page takes priority: entered at 1000 ms and left at
            // 7500 ms gives 6500 ms, which is reported as "6".
            if (activityModels != null && activityModels.containsKey(page)) {
                CollectFragmentModel collectFragmentModel = activityModels.get(page);
                if (collectFragmentModel != null) {
                    long enterTime = collectFragmentModel.getEnterTime();
                    long leaveTime = System.currentTimeMillis();
                    if (leaveTime >= enterTime) {
                        activityDuration = leaveTime - enterTime;
                    }
                    // The entry is removed so a second leave for the same page falls back to the
                    // global enter time.
                    activityModels.remove(page);
                }
            }
        } catch (Exception e) {
            
        }
        LogUtils.logD("AppActivityLifeCycleCallback", "leaveActivity: " + page + "\n" + "time: " + activityLeaveTime + "\n" + "duration: " + activityDuration / 1000L);
        // A non-empty caller map is modified in place: page is overwritten, but a duration the
        // caller already supplied is kept.
        if (null != params && !params.isEmpty()) {
            params.put("page", page);
            if (!params.containsKey("duration")) {
                params.put("duration", String.valueOf(activityDuration / 1000L));
            }
            CollectManager.reportAsync("leave_page",
                    params, customEventParams, isJoinQueue);
        } else {
            // Null or empty params get a fresh map holding only page and the truncated seconds.
            Map<String, String> eventParams = new HashMap<>(20);
            eventParams.put("page", page);
            eventParams.put("duration", String.valueOf(activityDuration / 1000L));
            CollectManager.reportAsync("leave_page",
                    eventParams, customEventParams, isJoinQueue);
        }
    }

    public void enterPage(String page, Map<String, String> params, Map<String, Object> customEventParams, boolean isJoinQueue) {
        if (TextUtils.isEmpty(page)) {
            return;
        }
        // Both the global enter time and the per-page entry are set, so a later leavePage can use
        // either one.
        activityEnterTime = System.currentTimeMillis();
        try {
            if (activityModels == null) {
                activityModels = new ConcurrentHashMap<>();
            }
            activityModels.put(page, new CollectFragmentModel(System.currentTimeMillis()));
            LogUtils.logD("AppActivityLifeCycleCallback", "enterActivity: " + page + " " + activityEnterTime);
        } catch (Exception e) {
            
        }
        LogUtils.logD("AppActivityLifeCycleCallback", "enterActivity: " + page + "\n" + "time: " + activityEnterTime);
        // As in leavePage, a non-empty caller map receives the page key directly. Otherwise a new
        // map is built.
        if (null != params && !params.isEmpty()) {
            params.put("page", page);
            CollectManager.reportAsync("enter_page",
                    params, customEventParams, isJoinQueue);
        } else {
            Map<String, String> eventParams = new HashMap<>(20);
            eventParams.put("page", page);
            CollectManager.reportAsync("enter_page",
                    eventParams, customEventParams, isJoinQueue);
        }

    }

    /**
     * The cold path only records the start time and reports no launch event. The hot path runs
     * only while the open-screen count is zero.
     */
    public void enterApp(String page, Map<String, Object> customEventParams, boolean isJoinQueue) {
        if (isColdStart) {
            appEnterTime = System.currentTimeMillis();
            isColdStart = false;
            LogUtils.logD("AppActivityLifeCycleCallback", "enterApp: cold " + page + "\n" + "time: " + appEnterTime + "\n" + "count: " + appActivityCount);
        } else {
            if (appActivityCount == 0) {
                appEnterTime = System.currentTimeMillis();
                // The gap is measured from the last leaveApp that reached zero. For example,
                // leaving at 100000 ms and returning at 140000 ms gives a 40000 ms gap, which
                // exceeds 30000 ms and reports a hot launch. A 20-second return reports nothing.
                if ((System.currentTimeMillis() - appLeaveTime) > 30* 1000L) {
                    // With no fragment recorded, the launch event carries the given page, or no
                    // page at all if that is empty.
                    if (TextUtils.isEmpty(currentFragmentName)) {
                        LogUtils.logD("AppActivityLifeCycleCallback", "enterApp: hot " + page + "\n" + "time: " + appEnterTime + "\n" + "count: " + appActivityCount);
                        Map<String, String> params = new HashMap<>(20);
                        if (!TextUtils.isEmpty(page)) {
                            params.put("page", page);
                        }
                        params.put("type",  "hot");
                        CollectManager.reportAsync("launch",
                                params, customEventParams, isJoinQueue);
                    }
                    // A fragment left just before backgrounding is reported as the page of the hot
                    // launch instead.
                    if (!TextUtils.isEmpty(currentFragmentName)) {
                        appEnterTime = System.currentTimeMillis();
                        Map<String, String> params = new HashMap<>(20);
                        params.put("page", currentFragmentName);
                        params.put("type",  "hot");
                        CollectManager.reportAsync("launch",
                                params, customEventParams, isJoinQueue);
                    }
                    // The AB test list is requested again only on a hot launch that passes the
                    // 30-second gap.
                    ArticleAdapter.getInstance().requestAbTestList(CollectManager.getApplication(), null);
                }
            }
        }
        // Runs on every path, so the fragment name from a previous leaveFragment affects at most
        // one enterApp.
        currentFragmentName = "";
        appActivityCount++;
    }

    public void leaveApp(String page, Map<String, Object> customEventParams) {
        // Decrements first, so a hide event is sent only by the call that brings the count to
        // exactly zero.
        appActivityCount--;
        // The hide duration runs from appEnterTime, which was set at cold start or at the last
        // return from zero. The report is always queued (true), whatever the caller wants.
        if (appActivityCount == 0 && TextUtils.isEmpty(currentFragmentName)) {
            appLeaveTime = System.currentTimeMillis();
            appDuration = appLeaveTime - appEnterTime;
            LogUtils.logD("AppActivityLifeCycleCallback", "leaveApp: " + page + "\n" + "time: " + appLeaveTime + "\n" + "durationApp: " + appDuration / 1000L);
            Map<String, String> params = new HashMap<>(20);
            if (!TextUtils.isEmpty(page)) {
                params.put("page", page);
            }
            params.put("duration", String.valueOf(appDuration / 1000L));
            CollectManager.reportAsync("hide",
                    params, customEventParams, true);

        } else if (appActivityCount == 0 && !TextUtils.isEmpty(currentFragmentName)) {
            // When a fragment was left last, its name replaces the page argument in the hide
            // event.
            appLeaveTime = System.currentTimeMillis();
            appDuration = appLeaveTime - appEnterTime;
            LogUtils.logD("AppActivityLifeCycleCallback", "fragmentLeaveApp: " + currentFragmentName + "\n" + "time: " + appLeaveTime + "\n" + "durationApp: " + appDuration / 1000L);
            Map<String, String> params = new HashMap<>(20);
            params.put("page", currentFragmentName);
            params.put("duration", String.valueOf(appDuration / 1000L));
            CollectManager.reportAsync("hide",
                    params, customEventParams, true);
        }
    }

    /**
     * Same flow as enterPage but writes the fragment map and time fields, so fragment and page
     * timings do not overwrite each other.
     */
    public void enterFragment(String page, Map<String, String> params, Map<String, Object> customEventParams, boolean isJoinQueue) {
        if (TextUtils.isEmpty(page)) {
            return;
        }
        fragmentEnterTime = System.currentTimeMillis();
        try {
            if (fragmentModels == null) {
                fragmentModels = new ConcurrentHashMap<>();
            }
            fragmentModels.put(page, new CollectFragmentModel(System.currentTimeMillis()));
            LogUtils.logD("AppActivityLifeCycleCallback", "enterFragment: " + page + " " + fragmentEnterTime);
        } catch (Exception e) {
            
        }
        LogUtils.logD("AppActivityLifeCycleCallback", "enterFragment: " + page);
        if (null != params && !params.isEmpty()) {
            params.put("page", page);
            CollectManager.reportAsync("enter_page",
                    params, customEventParams, isJoinQueue);
        } else {
            Map<String, String> eventParams = new HashMap<>(20);
            eventParams.put("page", page);
            CollectManager.reportAsync("enter_page",
                    eventParams, customEventParams, isJoinQueue);
        }

    }

    public void leaveFragment(String page, Map<String, String> params, Map<String, Object> customEventParams, boolean isJoinQueue) {
        if (TextUtils.isEmpty(page)) {
            return;
        }
        // Recorded before any timing so that an app hide or hot launch right after this call names
        // this fragment.
        currentFragmentName = page;

        fragmentLeaveTime = System.currentTimeMillis();
        fragmentDuration = 0L;
        // Used only when no stored entry exists for this fragment, and it stays 0 if the clock has
        // not passed the last enterFragment.
        if (fragmentLeaveTime > fragmentEnterTime) {
            fragmentDuration = fragmentLeaveTime - fragmentEnterTime;
        }
        try {
            if (fragmentModels != null && fragmentModels.containsKey(page)) {
                CollectFragmentModel collectFragmentModel = fragmentModels.get(page);
                if (collectFragmentModel != null) {
                    long enterTime = collectFragmentModel.getEnterTime();
                    long leaveTime = System.currentTimeMillis();
                    if (leaveTime >= enterTime) {
                        fragmentDuration = leaveTime - enterTime;
                    }
                    fragmentModels.remove(page);
                }
            }
        } catch (Exception e) {
            
        }
        LogUtils.logD("AppActivityLifeCycleCallback", "leaveFragment: " + page + "\n" + "duration: " + fragmentDuration / 1000L);

        // Same reporting rule as leavePage: a caller map keeps its own duration, and otherwise the
        // truncated seconds from above are used.
        if (null != params && !params.isEmpty()) {
            params.put("page", page);
            if (!params.containsKey("duration")) {
                params.put("duration", String.valueOf(fragmentDuration / 1000L));
            }
            CollectManager.reportAsync("leave_page",
                    params, customEventParams, isJoinQueue);
        } else {
            Map<String, String> eventParams = new HashMap<>(20);
            eventParams.put("page", page);
            eventParams.put("duration", String.valueOf(fragmentDuration / 1000L));
            CollectManager.reportAsync("leave_page",
                    eventParams, customEventParams, isJoinQueue);
        }
    }

}
