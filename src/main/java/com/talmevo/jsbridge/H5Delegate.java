/*
 * Declares what the host app supplies to the web bridge: opening a web page, logout, toasts,
 * sharing, a login flow reporting a String to an Observer bound to a LifecycleOwner, the stored
 * auth response, and a delayed loading view.
 */
package com.talmevo.jsbridge;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.talmevo.jsbridge.bean.H5AuthResult;
import com.talmevo.jsbridge.bean.ShareBean;

import org.jetbrains.annotations.Nullable;

public interface H5Delegate {

    /**
     * 描述： 打开H5页面
     */
     void openWebPage(Activity activity ,String url );
    /**
     * 描述： 退出登录
     */
    void logout();

    void showToast(@Nullable String message);
    /*分享*/
    void share(Context context, ShareBean shareBean);

    void openLogin(LifecycleOwner lifecycleOwner, Observer<String> observer);

    /*获取登录结果*/
    H5AuthResult.ResponseData getAuthResponse(Context context);
    /*显示或隐藏加载提示*/
     void showLoadingView(Context context,boolean show,String message,long delayMillis);
}
