/*
 * Callback that RxTaskUtils invokes on an io scheduler thread.
 */
package cn.garbevel.common.rx;

/**
 * 在后台线程执行的任务
 */
public interface ThreadTask {


    void run();
}
