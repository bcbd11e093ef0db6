// Stand-in for the MIIT/MSA OAID SDK (com.bun.miitmdid), playing the device's identifier service:
// InitSdk answers the listener at once with this device's OAID (oaid: by default one made up once
// per process, the same for every start of the app). A device without an OAID (oaid set to "") is
// reported as unsupported: isSupport=false with an empty OAID, and the call returns 1008612.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.util.UUID;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /** This device's OAID; "" for a device that has none. */
    public static volatile String oaid = UUID.randomUUID().toString();

    public static int InitSdk(Context context, boolean isSdkLogOn, IIdentifierListener listener) {
        String id = oaid;
        boolean supported = id != null && !id.isEmpty();
        if (listener != null) {
            listener.OnSupport(supported, () -> supported ? id : "");
        }
        return supported ? 0 : INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
