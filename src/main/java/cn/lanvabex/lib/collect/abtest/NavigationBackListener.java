/*
 * Starts a repeating report timer on RxJava's IO scheduler: after
 * CollectConfig.DELAY_DURATION_REPORT seconds, and then every LIMIT_DURATION_REPORT seconds, each
 * tick goes to TimerReportConsumer and any error goes to TimerErrorConsumer.
 */
package cn.lanvabex.lib.collect.abtest;

import cn.lanvabex.lib.collect.CollectConfig;
import cn.lanvabex.lib.collect.helper.CollectMemoryCache;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NavigationBackListener {

    private static volatile NavigationBackListener instance;

    private NavigationBackListener() {
    }

    public static NavigationBackListener getInstance() {
        if (instance == null) {
            synchronized (NavigationBackListener.class) {
                if (instance == null) {
                    instance = new NavigationBackListener();
                }
            }
        }
        return instance;
    }

    public void startTimer() {
        if (instance == null) {
            instance = NavigationBackListener.getInstance();
        }
        Disposable disposable = Observable.interval(CollectConfig.DELAY_DURATION_REPORT, CollectConfig.LIMIT_DURATION_REPORT, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(TimerReportConsumer.INSTANCE, TimerErrorConsumer.INSTANCE);
        // The subscription joins the shared disposable set so it can be disposed with the others;
        // each call to startTimer adds another timer, and if the set is null the timer runs
        // untracked.
        if (CollectMemoryCache.getInstance().getDisposables() != null) {
            CollectMemoryCache.getInstance().getDisposables().add(disposable);
        }
    }
}
