package com.talmevo.jsbridge;

import android.content.Context;

import com.talmevo.jsbridge.bean.BusinessCustomBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface JsBridgeHost {

    void showError(String msg);

    void setLoading(boolean loading);

    void dismissDialog();

    void showDialog(@Nullable String msg, @Nullable String buttonMsg, String loginBtn);

    void showToast(String message);

    void copyToClipboard(@NotNull String text);

    void openScheme(@Nullable String uri);

    void setResultCode(int resultCode, int event);

    void reportPayment(boolean isVip, long endTime, String productId);

    void onLoginResult(boolean noPhoneNumber, String loginPhone);

    String getAccessToken();

    void sendNotification(@Nullable String title, String message, int id);

    void postMessage(JSONObject data);

    void openWebView(@NotNull String url, String title);

    void onCustomEvent(BusinessCustomBean bean);

    Context getActivityContext();
}
