/*
 * A request's state as one immutable value. The three static factories pick a private status code;
 * data is set only on success and the cause only on error, and every other field is null. Callers
 * test the state with the is-methods and never see the codes, which stay private to this class.
 */
package com.android.base.data;

/**
 * The state of a request: loading, success with its data, or error with its cause.
 */
public class Resource<T> {

    private static final int LOADING = 0;
    private static final int SUCCESS = 1;
    private static final int ERROR = 2;

    /**
     * Fixed by the chosen factory, so exactly one of isLoading, isSuccess and isError returns true
     * for any instance.
     */
    private final int status;
    private final T data;
    private final Throwable error;

    private Resource(int status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(LOADING, null, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(SUCCESS, data, null);
    }

    public static <T> Resource<T> error(Throwable error) {
        return new Resource<>(ERROR, null, error);
    }

    public boolean isLoading() {
        return status == LOADING;
    }

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public boolean isError() {
        return status == ERROR;
    }

    public T data() {
        return data;
    }

    public Throwable error() {
        return error;
    }

    @Override
    public String toString() {
        return "Resource{status=" + status + ", data=" + data + ", error=" + error + '}';
    }
}
