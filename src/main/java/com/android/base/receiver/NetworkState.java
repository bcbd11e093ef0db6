/*
 * Network connection states plus one shared BehaviorProcessor. Code in this package publishes
 * changes, and each new subscriber to observe() first receives the latest published state.
 */
package com.android.base.receiver;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

public enum NetworkState {

    STATE_WIFI,
    STATE_GPRS,
    STATE_NONE;

    private static final BehaviorProcessor<NetworkState> stateProcessor = BehaviorProcessor.create();

    static void publish(NetworkState state) {
        stateProcessor.onNext(state);
    }

    public static Flowable<NetworkState> observe() {
        return stateProcessor;
    }

}
