/*
 * Maps each tick index from an RxJava interval to the seconds remaining. With totalSeconds 10,
 * ticks 0 to 9 become 10 down to 1.
 */
package com.app.base.widget.view;

import io.reactivex.functions.Function;

public final class CountdownMapper implements Function {
    public final int totalSeconds;

    public CountdownMapper(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    @Override
    public Object apply(Object o) {
        Long restSeconds = (Long) o;
        return (totalSeconds - restSeconds);
    }
}
