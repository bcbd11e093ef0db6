package com.talmevo.jsbridge;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.talmevo.jsbridge.bean.H5AuthResult;
import com.talmevo.jsbridge.bean.ShareBean;

import org.jetbrains.annotations.Nullable;

/**
 * The host app implements this and installs it through JsBridgeManager.setDelegate so the bridge
 * can open pages, share, and read login results.
 */
public interface H5Delegate {

    /**
     * 描述： 打开H5页面
     */
     void openWebPage(Activity activity ,String url );
    /**
     * 描述： 关闭H5页面
     */
    void closePage();

    void setPageTitle(@Nullable String title);
    /*分享*/
    void share(Context context, ShareBean shareBean);

    void observeResult(LifecycleOwner lifecycleOwner, Observer<String> observer);

    /*获取登录结果*/
    H5AuthResult.ResponseData getAuthResponse(Context context);
    /*H5页面属性上报*/
     void recordEvent(Context context,boolean reset,String key,long value);
}
