/*
 * Callback that RxTaskUtils invokes on the Android main thread.
 */
package cn.garbevel.common.rx;

/**
 * 在主线程执行的任务
 */
public interface UiTask {


    void run();

}
