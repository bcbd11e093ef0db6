// Stand-in for AndPermission (com.yanzhenjie.permission): a callback run with the result of a request.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
