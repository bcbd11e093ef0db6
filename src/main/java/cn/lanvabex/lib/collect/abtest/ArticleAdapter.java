/*
 * Fetches this device's A/B experiment list from the network and keeps it in a process-wide
 * singleton, together with a string-to-string report map that mergeReportAbMap lays over callers'
 * maps. requestAbTestList replaces allAbData with a non-empty fetched list and hands it to
 * AbTestLocalAcceptor on an IO thread. When a successful response carries no experiments, it
 * clears the selection and the report map and persists that state through saveToLocal. The static
 * requesting flag is set when a request starts and cleared in both callbacks, and getReportAbMap
 * uses it to refill an empty map from storage during that window.
 */
package cn.lanvabex.lib.collect.abtest;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.garbevel.library.net.HttpTask;
import cn.garbevel.library.net.bean.ErrorMessage;
import cn.garbevel.library.net.utils.Util;
import cn.lanvabex.lib.collect.CollectConfig;
import cn.lanvabex.lib.collect.api.ResponseCallback;
import cn.lanvabex.lib.collect.helper.AbTestHelper;
import cn.lanvabex.lib.collect.helper.CollectUploader;
import cn.lanvabex.lib.collect.CollectManager.InitCallback;
import cn.lanvabex.lib.collect.model.AbTestListMode;
import cn.lanvabex.lib.collect.model.AbTestLocalModel;
import cn.lanvabex.lib.collect.utils.LogUtils;
import cn.lanvabex.lib.collect.utils.MmkvUtils;
import cn.lanvabex.lib.collect.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleAdapter {

    /**
     * Full experiment list from the latest successful fetch; a non-empty response list replaces it
     * by reference.
     */
    List<AbTestListMode.DataBean.ExpsBean> allAbData = new ArrayList<>();
    /**
     * Selected subset that saveToLocal persists; cleared when a fetch returns no experiments.
     */
    List<AbTestListMode.DataBean.ExpsBean> data = new ArrayList<>();
    /**
     * Static, so one map is shared across all uses; the getters recreate it when it is null.
     */
    private static volatile Map<String, String> reportAbMap = new HashMap<>();
    private static volatile ArticleAdapter instance;

    private ArticleAdapter() {
        new ArrayList<>();
        allAbData = new ArrayList<>();
        data = new ArrayList<>();
        new ArrayList<>();
        reportAbMap = new HashMap<>();
    }

    public static ArticleAdapter getInstance() {
        if (instance == null) {
            synchronized (CollectUploader.class) {
                if (instance == null) {
                    instance = new ArticleAdapter();
                }
            }
        }
        return instance;
    }

    public List<AbTestListMode.DataBean.ExpsBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public List<AbTestListMode.DataBean.ExpsBean> getAllAbData() {
        if (allAbData == null) {
            allAbData = new ArrayList<>();
        }
        return allAbData;
    }

    /**
     * Read by getReportAbMap to decide whether to restore the report map from storage.
     */
    static volatile boolean requesting = false;
    /** Set once a fetched list holds experiments kept from the stored selection. */
    static volatile boolean hasExp = false;

    public void requestAbTestList(Context context, final InitCallback callback) {
        // Offline: report failure at once and leave requesting untouched, so no restore from
        // storage is triggered.
        if (!NetworkUtils.isConnected(context)) {
            LogUtils.logE("RequestAbTestListService", "network not connect");
            if (callback != null) {
                callback.onInit(false);
            }
            return;
        }
        requesting = true;
        AbTestHelper.getInstance(new ResponseCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(Object baseResponseModel) {
                AbTestListMode mode = (AbTestListMode) baseResponseModel;
                String message = "success";
                LogUtils.logD("RequestAbTestListService", message);
                requesting = false;
                // Only ret 1 counts as success; the full list is cleared first so it stays empty
                // if the response has no experiments.
                if (mode != null && mode.getRet() == 1) {
                    getAllAbData().clear();
                    if (mode.getData() != null) {
                        List<AbTestListMode.DataBean.ExpsBean> exps = mode.getData().getExps();
                        if (exps != null && exps.size() > 0) {
                            allAbData = exps;
                            // Success is reported before the background handling of the list has
                            // run, so data and the report map may still hold older values when
                            // onInit(true) fires.
                            if (null != callback) {
                                callback.onInit(true);
                            }
                            // Further handling runs on an IO thread in AbTestLocalAcceptor, which
                            // receives this instance to update.
                            Observable.just(exps)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new AbTestLocalAcceptor(ArticleAdapter.this));
                            return;
                        }
                    }
                    // No experiments: drop the selection and report map, then store that empty
                    // state so a later restore finds nothing.
                    getData().clear();
                    ensureReportAbMap().clear();
                    saveToLocal(ArticleAdapter.this);
                    if (callback != null) {
                        callback.onInit(false);
                    }
                }
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage error) {
                LogUtils.logE("RequestAbTestListService", new StringBuilder("getAbTestList error")
                        .append(error.getMessage())
                        .toString());
                // Cleared on failure too, so getReportAbMap does not keep restoring from storage
                // after a failed request.
                requesting = false;
                if (callback != null) {
                    callback.onInit(false);
                }
            }
        }).fetchAbTests(CollectConfig.DEBUG_MODE ? CollectConfig.APP_NAME_TEST : CollectConfig.APP_NAME, Util.getDevicesId());
    }

    /**
     * Writes data and the report map to MMKV under a fixed id and key; allAbData is not set, so
     * the saved model keeps its empty default list. Any exception is swallowed and nothing is
     * saved.
     */
    static void saveToLocal(ArticleAdapter that) {
        try {
            AbTestLocalModel localModel = new AbTestLocalModel();
            localModel.setData(that.data);
            localModel.setReportAbMap(reportAbMap);
            MmkvUtils.encode("local_ab", "local_ab_finish", localModel);
        } catch (Exception ignored) {
        }
    }

    public Map<String, String> getReportAbMap() {
        if (reportAbMap == null) {
            reportAbMap = new HashMap<>();
        }
        try {
            // restore from local storage when the map is still empty
            if (requesting && reportAbMap.size() == 0) {
                // Stored entries are added into the live map rather than replacing it, so callers
                // holding the returned reference see them; a missing or empty stored map leaves it
                // unchanged.
                AbTestLocalModel localModel = MmkvUtils.decodeParcelable("local_ab", "local_ab_finish", AbTestLocalModel.class);
                if (localModel != null && localModel.getReportAbMap() != null && !localModel.getReportAbMap().isEmpty()) {
                    reportAbMap.putAll(localModel.getReportAbMap());
                }
            }
        } catch (Exception ignored) {
        }
        return reportAbMap;
    }

    /**
     * Returns a new map holding the caller's entries overlaid by the report map, so the report map
     * wins on duplicate keys: {a=1, b=2} merged with report {a=3} gives {a=3, b=2}. Neither input
     * is changed.
     */
    public Map mergeReportAbMap(Map map) {
        if (reportAbMap == null) reportAbMap = new HashMap<>();
        HashMap result = new HashMap<>();
        result.putAll(map);
        result.putAll(reportAbMap);
        return result;
    }

    /**
     * Unlike getReportAbMap, this never restores from storage, so it is used where the live map
     * itself must be cleared.
     */
    public Map<String, String> ensureReportAbMap() {
        if (reportAbMap == null) reportAbMap = new HashMap<>();
        return reportAbMap;
    }
}
