/*
 * Reports how a full-size load started by displayRaw ended: success, or failure with its cause.
 */
package com.bilibili.boxing.loader;

public interface IBoxingCallback {

    void onSuccess();

    void onFail(Throwable t);
}
