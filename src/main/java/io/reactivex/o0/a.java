/*
 * Keeps five fixed a0 instances in static final fields and hands them out through no-argument
 * static getters. Four fields are built by passing a Callable to a method of io.reactivex.n0.a and
 * storing what it returns; the fifth comes from io.reactivex.internal.schedulers.h_2.f(). Each
 * Callable reads a static field of its own holder class, so Java builds that holder's instance on
 * the first call() rather than when this class loads. Getter and field names differ: a() returns
 * b, b() returns c, c() returns e, d() returns a_4, e() returns d.
 */
package io.reactivex.o0;

import io.reactivex.a0;
import io.reactivex.annotations.NonNull;

import java.util.concurrent.Callable;

/**
 * Static factory methods for returning standard Scheduler instances.
 */
public final class a {

    @NonNull
    static final a0 a_4 = io.reactivex.n0.a.e(new h_2());

    @NonNull
    static final a0 b = io.reactivex.n0.a.b(new b());

    @NonNull
    static final a0 c = io.reactivex.n0.a.c(new c_2());

    @NonNull
    static final a0 d = io.reactivex.internal.schedulers.h_2.f();

    @NonNull
    static final a0 e = io.reactivex.n0.a.d(new f_2());

    @NonNull
    public static a0 a() {
        return b;
    }

    @NonNull
    public static a0 b() {
        return c;
    }

    @NonNull
    public static a0 c() {
        return e;
    }

    @NonNull
    public static a0 d() {
        return a_4;
    }

    @NonNull
    public static a0 e() {
        return d;
    }

    /**
     * call() returns the same a_2.a instance every time, and io.reactivex.internal.schedulers.a is
     * only constructed when a_2 is first initialized by this read.
     */
    static final class b implements Callable<a0> {
        @Override
        public a0 call() throws Exception {
            return a_2.a;
        }
    }

    static final class h_2 implements Callable<a0> {
        @Override
        public a0 call() throws Exception {
            return g_2.a;
        }
    }

    static final class f_2 implements Callable<a0> {
        @Override
        public a0 call() throws Exception {
            return e_2.a;
        }
    }

    static final class c_2 implements Callable<a0> {
        @Override
        public a0 call() throws Exception {
            return d_2.a;
        }
    }

    /**
     * Holder class whose single instance is created on first access, which comes through
     * f_2.call().
     */
    static final class e_2 {
        static final a0 a = new io.reactivex.internal.schedulers.d_2();
    }

    static final class d_2 {
        static final a0 a = new io.reactivex.internal.schedulers.c_2();
    }

    static final class a_2 {
        static final a0 a = new io.reactivex.internal.schedulers.a();
    }

    static final class g_2 {
        static final a0 a = new io.reactivex.internal.schedulers.g_2();
    }

}
