/*
 * Immutable result holder that pairs an optional value and an optional error with one of four
 * status codes. The constructor is private, so instances come only from the static factories.
 */
package com.android.sdk.social.common;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public class Resource<T> {

    /**
     * Only STATUS_SUCCESS is tested by a public method; failure, loading and cancelled all make
     * isSuccess false and differ only in toString.
     */
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_FAILURE = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_CANCELLED = 3;

    private final T value;
    private final Throwable error;
    private final int status;

    private Resource(T result, Throwable t, int status) {
        this.value = result;
        this.error = t;
        this.status = status;
    }


    public static <T> Resource<T> loading() {
        return new Resource<>(null, null, STATUS_LOADING);
    }


    public static <T> Resource<T> failure(Throwable t) {
        return new Resource<>(null, t, STATUS_FAILURE);
    }


    public static <T> Resource<T> cancelled() {
        return new Resource<>(null, null, STATUS_CANCELLED);
    }

    /**
     * A success with a null value: isSuccess is true but hasValue is false, which is how callers
     * tell it apart from success with a result.
     */
    public static <T> Resource<T> empty() {
        return new Resource<>(null, null, STATUS_SUCCESS);
    }

    public static <T> Resource<T> success(T result) {
        return new Resource<>(result, null, STATUS_SUCCESS);
    }

    /**
     * Same as success, but fixes T to String.
     */
    public static Resource<String> successText(String text) {
        return new Resource<>(text, null, STATUS_SUCCESS);
    }

    public T getValue() {
        return value;
    }

    public boolean hasValue() {
        return value != null;
    }

    public boolean isSuccess() {
        return this.status == STATUS_SUCCESS;
    }

    @NonNull
    @Override
    public String toString() {
        return new StringBuilder("Status{")
                .append("result=")
                .append(value)
                .append(", t=")
                .append(error)
                .append(", status=")
                .append(status)
                .append('}')
                .toString();
    }
}
