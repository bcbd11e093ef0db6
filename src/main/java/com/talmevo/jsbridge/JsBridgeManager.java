/*
 * Process-wide holder for the one H5Delegate in use; InstanceHolder builds the singleton on first
 * use, and the delegate stays null until setDelegate runs.
 */
package com.talmevo.jsbridge;

public class JsBridgeManager {

    private H5Delegate delegate;

    private JsBridgeManager(){}
    static class  InstanceHolder{
        static JsBridgeManager INSTANCE = new JsBridgeManager();
    }

    public static JsBridgeManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public H5Delegate getDelegate() {
        return delegate;
    }

    public void setDelegate(H5Delegate delegate) {
        this.delegate = delegate;
    }
}
