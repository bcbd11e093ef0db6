/*
 * Declares what a web page host must provide to the bridge: location, photo and contacts requests
 * answered later by callback ID, page control such as closing, bounce, back type and progress,
 * running JavaScript, business info, custom events, and replies to unsupported requests, plus the
 * Context behind it.
 */
package com.talmevo.jsbridge;

import android.content.Context;

import com.talmevo.jsbridge.bean.BusinessCustomBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface JsBridgeHost {

    void getLocation(String callbackID);

    void setBounces(boolean enable);

    void closePage();

    void savePhoto(@Nullable String img, @Nullable String imgName, String callbackID);

    void setGoBackType(String type);

    void callJsHandler(@NotNull String handlerName);

    void evaluateJavascript(@Nullable String js);

    void updateProgress(int visibility, int progress);

    void showLoadingView(boolean show, long closeDelayMillis, String message);

    void openOrClose(boolean open, String url);

    String getBusInfo();

    void selectPhoto(@Nullable String type, String callbackID, int compressThreshold);

    void replyNotSupported(JSONObject request);

    void requestContacts(@NotNull String type, String callbackId);

    void onCustomEvent(BusinessCustomBean bean);

    Context getActivityContext();
}
