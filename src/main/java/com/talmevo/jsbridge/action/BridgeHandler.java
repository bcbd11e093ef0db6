/*
 * Contract for a bridge handler: execute runs it and getResult returns its typed result.
 */
package com.talmevo.jsbridge.action;

public interface BridgeHandler<T> {

    void execute();
    T getResult();

}
