/*
 * Told when a connection clean-up finishes, and whether it succeeded.
 */
package cn.garbevel.library.net.callbacks;

public interface CleanConnectCallback {

    void cleanFinish(boolean isSuccess);
}
