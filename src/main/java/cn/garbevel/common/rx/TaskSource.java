/*
 * Calls the task's onTask when subscribed and emits the result, or sends any Throwable to onError.
 * No completion signal is sent.
 */
package cn.garbevel.common.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 执行ResultTask并发出其结果
 */
public final class TaskSource implements ObservableOnSubscribe {
    /**
     * Must be set before subscription. If it is null, the resulting exception is caught and sent
     * to onError.
     */
    public ResultTask task;

    @Override
    public void subscribe(ObservableEmitter emitter) {
        try {
            Object onTask = this.task.onTask();
            emitter.onNext(onTask);
        } catch (Throwable th) {
            emitter.onError(th);
        }
    }
}
