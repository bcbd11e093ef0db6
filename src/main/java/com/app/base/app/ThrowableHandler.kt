/*
 * Contract for objects that receive a Throwable and react to it.
 */
package com.app.base.app

interface ThrowableHandler {
    fun handleError(throwable: Throwable)
}
