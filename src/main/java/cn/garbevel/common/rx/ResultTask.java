/*
 * Contract for work whose single result, or error, goes back through callbacks.
 */
package cn.garbevel.common.rx;

/**
 * 在后台线程计算结果，并在主线程回调结果或错误
 */
public abstract class ResultTask<T> {

    /**
     * Its return value is what onConsumer receives.
     */
    public abstract T onTask();

    public abstract void onConsumer(T result);

    public abstract void onError(Throwable throwable);
}
