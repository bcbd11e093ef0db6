/*
 * Reports a granted permission by sending true to the wrapped ResultCallback when the Action
 * fires. A null callback makes the call do nothing.
 */
package cn.garbevel.common.permission;

import java.io.File;

public final class PermissionGrantedCallback implements com.yanzhenjie.permission.Action {

    public final PermissionRequester.ResultCallback callback;

    @Override
    public final void onAction(Object obj) {
        PermissionRequester.ResultCallback resultCallback = this.callback;
        // The value is not used, but the cast still needs a File or null, or it throws before the
        // callback runs.
        File file = (File) obj;
        if (resultCallback != null) {
            resultCallback.onResult(Boolean.valueOf(true));
        }
    }

    public PermissionGrantedCallback(PermissionRequester.ResultCallback resultCallback) {
        this.callback = resultCallback;
    }
}
