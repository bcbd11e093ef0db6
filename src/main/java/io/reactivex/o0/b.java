/*
 * Immutable holder that pairs a value with a long time and its TimeUnit, with equals, hashCode and
 * toString covering all three.
 */
package io.reactivex.o0;

import io.reactivex.annotations.NonNull;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Holds a value together with a time and its unit.
 */
public final class b<T> {

    final T a_4;

    final long b;

    final TimeUnit c;

    /**
     * Only unit is null-checked, throwing NullPointerException with "unit is null"; value is
     * stored as given.
     */
    public b(@NonNull T value, long time, @NonNull TimeUnit unit) {
        this.a_4 = value;
        this.b = time;
        this.c = Objects.requireNonNull(unit, "unit is null");
    }

    public long a() {
        return b;
    }

    @NonNull
    public T b() {
        return a_4;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof b) {
            b<?> o = (b<?>) other;
            return io.reactivex.internal.functions.a.a(a_4, o.a_4)
                    && b == o.b
                    && io.reactivex.internal.functions.a.a(c, o.c);
        }
        return false;
    }

    @Override
    public int hashCode() {
        T v = a_4;
        // A null value contributes 0. For example, value null and time 5 give (0*31 + 5)*31 + the
        // unit's hash.
        int hash = v != null ? v.hashCode() : 0;
        long time = this.b;
        hash = (hash * 31) + (int) (time ^ (time >>> 31));
        hash = hash * 31 + c.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "Timed[time=" + b + ", unit=" + c + ", value=" + a_4 + "]";
    }
}
