/*
 * Starts MdidSdkHelper with this object as its IIdentifierListener and collects the OAID it
 * reports. getDeviceIds triggers the SDK and records certain init codes. OnSupport is the listener
 * callback: it records support, keeps the OAID and passes a non-empty one to the AppIdsUpdater
 * given at construction. The support flag and error code are static, so all instances share them
 * and see the last value any instance wrote.
 */
package cn.garbevel.library.net.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MiitHelper implements IIdentifierListener {
    private AppIdsUpdater _listener;
    /**
     * Starts true and stays so unless one of the listed init codes or an OnSupport call clears it.
     */
    private static boolean isSupportOaid = true;
    /**
     * Stays 0, shown as "0" by getErrorCode, until getDeviceIds sees one of the listed init codes.
     */
    private static int errorCode;
    private String oaid;

    private int CallFromReflect(Context cntext) {
        return MdidSdkHelper.InitSdk(cntext, true, this);
    }

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public static String getErrorCode() {
        return String.valueOf(errorCode);
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static void setIsSupportOaid(boolean isSupportOaid) {
        MiitHelper.isSupportOaid = isSupportOaid;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        if (_supplier == null) {
            return;
        }

        // Changes only the support flag; errorCode keeps whatever getDeviceIds recorded.
        setIsSupportOaid(isSupport);

        String OAID = _supplier.getOAID();
        oaid = OAID;

        if (_listener != null && !TextUtils.isEmpty(OAID)) {
            _listener.OnIdsAvalid(OAID);
        }
    }


    public void getDeviceIds(Context cxt) {
        try {
            long beforeCall = System.currentTimeMillis();
            int iresult = CallFromReflect(cxt);
            long afterCall = System.currentTimeMillis();
            // SDK初始化返回的错误码
            if (iresult == 1008612) {
                setIsSupportOaid(false, iresult);
            } else if (iresult == 1008613) {
                setIsSupportOaid(false, iresult);
            } else if (iresult == 1008611) {
                setIsSupportOaid(false, iresult);
            } else if (iresult == 1008614) {
                setIsSupportOaid(false, iresult);
            } else if (iresult == 1008615) {
                setIsSupportOaid(false, iresult);
            }

            Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(iresult));
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "return value: " + e.toString());
        }
    }

    public String getOaid() {
        return oaid;
    }

    public static void setIsSupportOaid(boolean isSupportOaid, int code) {
        MiitHelper.isSupportOaid = isSupportOaid;
        MiitHelper.errorCode = code;
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }
}
