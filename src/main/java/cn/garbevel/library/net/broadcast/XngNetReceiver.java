/*
 * Reports connectivity for each broadcast it receives. The state is read from NetworkUtil at that
 * moment, not from the intent, and is passed to NetLibary's callback.
 */
package cn.garbevel.library.net.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.garbevel.library.net.NetLibary;
import cn.garbevel.library.net.callbacks.NetworkChangeCallback;
import cn.garbevel.library.net.utils.NetworkUtil;

/** Hands each network state change to the callback set with addNetworkStatusChangedNotification. */
public class XngNetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkChangeCallback callback = NetLibary.getInstance().getIHNetworkChangeCallback();
        // With no callback set, the broadcast is dropped and nothing is kept for later.
        if (callback != null) {
            callback.onNetworkChanged(NetworkUtil.isConnected(), NetworkUtil.getNetworkType());
        }
    }
}
