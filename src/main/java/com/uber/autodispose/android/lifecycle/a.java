/*
 * Singleton function that takes the latest Lifecycle.Event and returns the event at which a scope
 * started now should end.
 */
package com.uber.autodispose.android.lifecycle;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.lifecycle.LifecycleEndedException;
import com.uber.autodispose.lifecycle.e_2;

public final class a implements e_2 {
    public static final a a = new a();

    private a() {
    }

    @Override
    public Object apply(Object obj) {
        Lifecycle.Event event = (Lifecycle.Event) obj;
        int i = AndroidLifecycleScopeProvider.a_4;
        // In Lifecycle.Event order, ON_CREATE gives ON_DESTROY, ON_START gives ON_STOP, ON_RESUME
        // gives ON_PAUSE and ON_PAUSE gives ON_STOP.
        int ordinal = event.ordinal();
        // Maps each lifecycle event to the event that ends its scope
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Reached for ON_STOP, ON_DESTROY and ON_ANY, after which no end event is
                        // left to wait for.
                        throw new LifecycleEndedException("Lifecycle has ended! Last event was " + event);
                    }
                    return Lifecycle.Event.ON_STOP;
                }
                return Lifecycle.Event.ON_PAUSE;
            }
            return Lifecycle.Event.ON_STOP;
        }
        return Lifecycle.Event.ON_DESTROY;
    }
}
