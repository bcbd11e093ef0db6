/*
 * Builds the upload request for collected events. Its URL comes from ApiConfig.ApiUrls.splitLogUrl
 * at construction. The constructor adds the event list under e, together with t, pj, pf, uid, v,
 * mid and session_id, and groups device details in an ext map.
 */
package cn.lanvabex.lib.collect.net.task;

import android.os.Build;
import android.text.TextUtils;

import cn.garbevel.library.net.NetLibary;
import cn.garbevel.library.net.callbacks.NetCallback;
import cn.garbevel.library.net.type.JSONHttpTask;
import cn.garbevel.library.net.utils.NetworkUtil;
import cn.garbevel.library.net.utils.Util;
import cn.lanvabex.lib.collect.CollectConfig;
import cn.lanvabex.lib.collect.config.ApiConfig;
import cn.lanvabex.lib.collect.model.BaseModel;
import cn.lanvabex.lib.collect.model.BaseResponseModel;

import java.util.HashMap;
import java.util.List;

/**
 * @Method：CollectUploadTask
 * @Description： 上报数据
 */
public class CollectUploadTask extends JSONHttpTask<BaseResponseModel> {
    
    public CollectUploadTask(List<? extends BaseModel> collectList, NetCallback<BaseResponseModel> callback) {
        super(ApiConfig.ApiUrls.splitLogUrl(), callback);
        
        // If any step throws, building stops there and the task keeps only the parameters added
        // before it; for example, a failing getDevicesModel leaves t through e set but no ext.
        try {
            // t is the time the request is built, in milliseconds, not the time the events were
            // recorded.
            addParams("t", System.currentTimeMillis());
            // pj falls back to "1" when CollectConfig.PARAMETER_PJ is null or empty.
            addParams("pj", TextUtils.isEmpty(CollectConfig.PARAMETER_PJ) ? "1" : CollectConfig.PARAMETER_PJ);
            addParams("pf", CollectConfig.PARAMETER_PF);
            addParams("uid", Util.getDevicesId());
            addParams("v", Util.getAppVersionName());
            // mid is what setMid last stored: the number as text, or an empty string for values of
            // zero or below.
            addParams("mid", CollectConfig.MID);
            addParams("session_id", Util.getSessiId());
            addParams("e", collectList);
            
            HashMap<String, Object> ext = new HashMap<>();
            ext.put("brand", Build.BRAND);
            ext.put("device", Util.getDevicesModel().toLowerCase());
            ext.put("net", NetworkUtil.getNetworkType());
            ext.put("os", "Android " + Build.VERSION.RELEASE);
            ext.put("channel", NetLibary.getChannel());
            ext.put("resolution", Util.getScreenSize());
            ext.put("oa_id", NetLibary.getOaid());
            ext.put("android_id", Util.getAndroidId(NetLibary.getInstance().getContext()));
            addParams("ext", ext);
        } catch (Exception e) {
        }
    }
}
