/*
 * The result of an asynchronous load: onSuccess gets the resource, and onFailure carries no cause.
 */
package com.android.base.imageloader;

public interface LoadCallback<T> {

    void onSuccess(T resource);

    void onFailure();
}
