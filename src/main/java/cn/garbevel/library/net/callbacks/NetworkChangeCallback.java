package cn.garbevel.library.net.callbacks;

/** Told when the network state changes: connected or not, and the network type. */
public interface NetworkChangeCallback {

    void onNetworkChanged(boolean isConnected, String networkType);
}
