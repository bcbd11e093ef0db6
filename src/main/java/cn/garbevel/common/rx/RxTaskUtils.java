/*
 * Schedules ThreadTask and UiTask callbacks on RxJava's io scheduler or the Android main thread,
 * optionally after a delay. Subscriptions are owned in two ways. The app-level methods add their
 * Disposable to one static CompositeDisposable that clearDisposable empties. The lifecycle methods
 * bind the subscription to a Lifecycle through AutoDispose, so it is cancelled when the lifecycle
 * reaches its matching end event. doOnThread2Ui runs a ResultTask's onTask on io and hands the
 * result or error to the main thread. Errors from other tasks go to stateless ThreadErrorLogger
 * singletons, and a null task or lifecycle makes a scheduling method return without subscribing.
 */
package cn.garbevel.common.rx;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxTaskUtils {
    /**
     * Matches the tag the ThreadErrorLogger consumers pass to xLog.v.
     */
    private static final String TAG = "ThreadUtils";

    /**
     * Shared by every app-level caller for the life of the process. clear() disposes what it holds
     * but leaves the container usable for later additions.
     */
    private static CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 清空app级别的任务订阅
     */
    public static void clearDisposable() {
        // Cancels every app-level subscription still pending, including delayed ones that have not
        // fired yet. Tasks submitted afterwards are scheduled normally.
        compositeDisposable.clear();
    }


    /**
     * 在后台线程执行app级别的任务，订阅由compositeDisposable管理
     */
    public static void doOnAppThread(ThreadTask threadTask) {
        if (threadTask == null) {
            return;
        }

        // just emits the task on subscription, subscribeOn moves that emission to an io thread,
        // and observeOn hands it to an io worker that calls run.
        Disposable disposable = Observable.just(threadTask)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(ThreadTask::run, ThreadErrorLoggerD.INSTANCE);

        // The entry stays in the composite after the task finishes. Only clearDisposable, or
        // clearing through getCompositeDisposable, removes it.
        compositeDisposable.add(disposable);

    }


    /**
     * 延时在后台线程执行app级别的任务，订阅由compositeDisposable管理
     */
    public static void doOnAppThreadDelay(ThreadTask threadTask, long delay, TimeUnit unit) {
        if (threadTask == null) {
            return;
        }

        // delay waits on RxJava's computation scheduler by default, and observeOn brings the
        // emission back to io. With delay 500 and MILLISECONDS, run starts about half a second
        // later.
        Disposable disposable = Observable.just(threadTask)
                .delay(delay, unit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(ThreadTask::run, ThreadErrorLoggerG.INSTANCE);

        compositeDisposable.add(disposable);
    }


    /**
     * 延时在主线程执行app级别的任务，订阅由compositeDisposable管理
     */
    public static void doOnAppUiThreadDelay(UiTask uiTask, long delay, TimeUnit unit) {
        if (uiTask == null) {
            return;
        }

        // Subscribing on the main thread does not keep delay there. observeOn is what returns the
        // emission to the main thread, so the UiTask may touch views.
        Disposable disposable = Observable.just(uiTask)
                .delay(delay, unit)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UiTask::run, ThreadErrorLoggerB.INSTANCE);

        compositeDisposable.add(disposable);
    }




    /**
     * 在后台线程执行任务，随lifecycle自动解除订阅
     */
    public static void doOnThread(Lifecycle lifecycle, ThreadTask threadTask) {
        // Zero seconds still goes through delay, so run happens later on io and never on the
        // calling thread.
        doOnThreadDelay(lifecycle, threadTask, 0, TimeUnit.SECONDS);

    }

    /**
     * 在后台线程计算结果，再在主线程回调，随lifecycle自动解除订阅
     */
    public static <T> void doOnThread2Ui(Lifecycle lifecycle, ResultTask<T> resultTask) {
        // Both arguments are required. Returning here means neither onConsumer nor onError is ever
        // called.
        if (resultTask == null || lifecycle == null) {
            return;
        }

        // create runs onTask only after subscription, on the io thread. An exception thrown from
        // onTask inside the emitter lambda is routed to resultTask.onError on the main thread
        // rather than escaping.
        Observable.<T>create(emitter -> {
                    emitter.onNext(resultTask.onTask());
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(t -> resultTask.onConsumer(t), e -> resultTask.onError(e));
    }

    /**
     * 延时在后台线程执行任务，随lifecycle自动解除订阅
     */
    public static void doOnThreadDelay(Lifecycle lifeciclyle, ThreadTask threadTask, long delay, TimeUnit unit) {
        // A null lifecycle or task ends the call silently, with no subscription and no error
        // logged.
        if (threadTask == null || lifeciclyle == null) {
            return;
        }

        // Once the lifecycle reaches the end event matching its current state, AutoDispose
        // disposes the chain. A delay still pending at that point is cancelled and run is skipped.
        Observable.just(threadTask)
                .delay(delay, unit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifeciclyle)))
                .subscribe(ThreadTask::run, ThreadErrorLoggerH.INSTANCE);
    }


    /**
     * 触发页面UI对应的task
     */
    public static void doOnUiThread(Lifecycle lifeciclyle, UiTask uiTask) {
        // A zero-second delay still defers run to a later main-thread pass, never running it
        // inline.
        doOnUiThreadDelay(lifeciclyle, uiTask, 0, TimeUnit.SECONDS);
    }

    /**
     * 触发页面UI对应的task
     */
    public static void doOnUiThreadDelay(Lifecycle lifeciclyle, UiTask uiTask, long delay, TimeUnit unit) {
        if (uiTask == null || lifeciclyle == null) {
            return;
        }

        Observable.just(uiTask)
                .delay(delay, unit)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifeciclyle)))
                .subscribe(UiTask::run, ThreadErrorLoggerC.INSTANCE);
    }

    /**
     * Gives outside code direct access to the shared container. Disposing it, unlike clearing it,
     * makes every later addition be disposed as soon as it is added.
     */
    public static CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }



    /**
     * 在后台线程执行任务，不绑定生命周期
     */
    public static void doOnThread(ThreadTask threadTask) {

        if (threadTask == null) {
            return;
        }

        // Nothing returns or tracks this subscription, so once submitted the task cannot be
        // cancelled.
        Observable.just(threadTask)
                .delay(0, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(ThreadTask::run, ThreadErrorLoggerE.INSTANCE);

    }

    /**
     * 触发页面UI对应的task，并返回订阅；mode 只用于区分重载
     */
    public static Disposable doOnUiThreadDelay(Lifecycle lifeciclyle, UiTask uiTask, long delay, TimeUnit unit, int mode) {
        // A null return means nothing was scheduled, so callers must check it before disposing.
        if (uiTask == null || lifeciclyle == null) {
            return null;
        }

        // Returns the lifecycle-bound Disposable so the caller can cancel the delayed run before
        // the lifecycle ends.
        return Observable.just(uiTask)
                .delay(delay, unit)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifeciclyle)))
                .subscribe(UiTask::run, ThreadErrorLoggerA.INSTANCE);
    }
}
