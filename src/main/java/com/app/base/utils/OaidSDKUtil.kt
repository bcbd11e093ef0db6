/*
 * Passes an OAID string to a callback. If NetLibary already holds a non-empty one it is returned
 * at once; otherwise MdidSdkHelper is initialised with a listener that caches a non-empty result
 * in NetLibary and forwards it.
 */
package com.app.base.utils

import android.text.TextUtils
import app.log.AppLogger
import cn.garbevel.library.net.NetLibary
import com.app.base.AppContext
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

class OaidSDKUtil {
    companion object {
        fun requestOaid(resp: (String) -> Unit) {
            if (NetLibary.getOaid().isNotEmpty()) {
                resp.invoke(NetLibary.getOaid())
            } else {
                try {
                    // If InitSdk throws, the error is logged and the callback is never called.
                    MdidSdkHelper.InitSdk(AppContext.context.applicationContext, true,
                            OaidCallbackListener(resp))
                } catch (e: Exception) {
                    AppLogger.error("error: $e")
                }
            }
        }

        private class OaidCallbackListener(private val resp: (String) -> Unit) : IIdentifierListener {
            override fun OnSupport(isSupport: Boolean, supplier: IdSupplier) {
                if (!TextUtils.isEmpty(supplier.oaid)) NetLibary.getInstance().setOaid(supplier.oaid)
                // Forwarded even when empty; only non-empty values are cached, so a later request
                // asks the SDK again.
                resp.invoke(supplier.oaid)
            }
        }
    }
}
