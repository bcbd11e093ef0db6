// Stand-in for the Umeng one-key verify SDK (com.umeng.umverify): token results, as JSON text
// ({"code":..., "msg":..., "token":...}, read with UMTokenRet.fromJson).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
