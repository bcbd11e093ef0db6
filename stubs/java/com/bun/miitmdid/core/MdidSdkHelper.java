// Stand-in for the MIIT/MSA OAID SDK (com.bun.miitmdid). The OAID comes from a vendor service
// that this host does not have, so the device is reported as unsupported: the listener gets
// isSupport=false with an empty OAID, and the call returns 1008612 (device not supported).
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isSdkLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, () -> "");
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
