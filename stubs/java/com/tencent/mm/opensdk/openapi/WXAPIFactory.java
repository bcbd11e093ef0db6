// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): makes the IWXAPI handle.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXStandIn(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
    }
}
