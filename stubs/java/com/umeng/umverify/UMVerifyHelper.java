// Stand-in for the Umeng one-key verify SDK (com.umeng.umverify): the helper that asks the carrier
// for a token standing for the SIM's phone number. There is no carrier here: the SIM's number is
// SIM_NUMBER (null = no SIM card), which tests may set. With a number, getLoginToken answers
// code 600000 and a token the backend stand-in reads the number from; without one, it fails with
// 600007 (no SIM). Results arrive on the main looper.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class UMVerifyHelper {
    /** The phone number of this device's SIM card; null when there is none. */
    public static volatile String SIM_NUMBER;

    private static UMVerifyHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener authListener;
    private UMAuthUIControlClickListener uiClickListener;
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private UMAuthUIConfig uiConfig;
    private String sdkInfo;
    private boolean closeReturnBack;
    private boolean landscapeFullScreen;
    private boolean pageShown;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper();
        instance.authListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void getLoginToken(Context context, int timeoutMs) {
        String number = SIM_NUMBER;
        if (sdkInfo == null || sdkInfo.isEmpty()) {
            deliver(false, result("600017", "AppID、Appkey解析失败", null));
        } else if (number == null) {
            deliver(false, result("600007", "未检测到sim卡", null));
        } else {
            pageShown = true;
            String token = "um." + Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
            deliver(true, result("600000", "获取token成功", token));
        }
    }

    private void deliver(boolean success, String ret) {
        final UMTokenResultListener l = authListener;
        if (l == null) return;
        handler.post(() -> {
            if (success) l.onTokenSuccess(ret);
            else l.onTokenFailed(ret);
        });
    }

    private static String result(String code, String msg, String token) {
        try {
            JSONObject o = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) o.put("token", token);
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void closeAuthPageReturnBack(boolean close) {
        closeReturnBack = close;
    }

    public void keepAuthPageLandscapeFullScreen(boolean keep) {
        landscapeFullScreen = keep;
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        pageShown = false;
    }
}
