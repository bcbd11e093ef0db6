/*
 * A single lazily built IWXAPI client, registered once with the environment's app id, sends every
 * request. Each send method returns whether the SDK accepted the request, not the outcome.
 * Outcomes arrive later in onResp, which maps the error code to a success, cancelled or failure
 * Resource and publishes it by response type. The pay flow ties each answer to its order by
 * sending outTradeNo out in extData.
 */
package com.android.sdk.social.wechat;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.base.app.aac.LiveBus;
import com.android.base.utils.BaseUtils;
import com.android.sdk.social.common.Resource;
import com.app.base.debug.EnvironmentContext;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in, pay, share and mini programs, with the app id of the selected environment
 * ("微信KEY"). WeChat's answers come back through the wxapi entry activities into handleIntent and
 * are published on authResult (the sign-in code) and wxPayResultData (the order's out trade no),
 * each to the observers that subscribed before the answer came.
 */
public class WeChatManager implements IWXAPIEventHandler {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile WeChatManager instance;

    private final IWXAPI api;
    private final MutableLiveData<Resource<String>> authResult = new LiveBus.Channel<>();
    private final MutableLiveData<Resource<String>> wxPayResultData = new LiveBus.Channel<>();

    private WeChatManager() {
        String appId = EnvironmentContext.INSTANCE.getSelectedEnv("微信KEY").getValue();
        api = WXAPIFactory.createWXAPI(BaseUtils.getAppContext(), appId, true);
        api.registerApp(appId);
    }

    public static WeChatManager getInstance() {
        // The first check skips the lock once the instance exists. The second, under the lock,
        // stops two threads that both saw null from each creating a client.
        if (instance == null) {
            synchronized (WeChatManager.class) {
                if (instance == null) {
                    instance = new WeChatManager();
                }
            }
        }
        return instance;
    }

    public boolean isInstalled() {
        return api.isWXAppInstalled();
    }

    public LiveData<Resource<String>> authResult() {
        return authResult;
    }

    public LiveData<Resource<String>> getWxPayResultData() {
        return wxPayResultData;
    }

    public boolean sendAuthRequest(String state) {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for profile access; only the returned code reaches authResult, not
        // the state.
        req.scope = "snsapi_userinfo";
        req.state = state;
        return api.sendReq(req);
    }

    public boolean pay(PayInfo payInfo) {
        PayReq req = new PayReq();
        req.appId = payInfo.appId;
        req.partnerId = payInfo.partnerId;
        req.prepayId = payInfo.prepayId;
        req.packageValue = payInfo.packageValue;
        req.nonceStr = payInfo.nonceStr;
        req.timeStamp = payInfo.timestamp;
        req.sign = payInfo.sign;
        // extData comes back in the PayResp, so onResp can publish the order number the answer
        // belongs to.
        req.extData = payInfo.outTradeNo;
        return api.sendReq(req);
    }

    public boolean send(WeChatShareInfo.Builder shareInfo) {
        return api.sendReq(shareInfo.build());
    }

    public boolean openMiniProgram(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        return api.sendReq(req);
    }

    /** Called by the wxapi entry activities with the intent WeChat started them with. */
    public boolean handleIntent(Intent intent) {
        // Parses WeChat's answer from the intent and dispatches it to onReq or onResp on this
        // manager.
        return api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Resource<String> result;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // On success, an auth response yields its code, a pay response the outTradeNo put in
            // extData, and any other type null.
            result = Resource.success(resp instanceof SendAuth.Resp ? ((SendAuth.Resp) resp).code
                    : resp instanceof PayResp ? ((PayResp) resp).extData : null);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            result = Resource.cancelled();
        } else {
            // Any code other than OK or user cancel becomes a failure whose message holds the code
            // and errStr.
            result = Resource.failure(new IllegalStateException("WeChat error " + resp.errCode + ": " + resp.errStr));
        }
        // Share and mini-program responses match neither branch, so their result is built but
        // published nowhere.
        if (resp instanceof SendAuth.Resp) {
            // LiveData.setValue must be called on the main thread, which holds when handleIntent
            // is called from an activity.
            authResult.setValue(result);
        } else if (resp instanceof PayResp) {
            wxPayResultData.setValue(result);
        }
    }
}
